/*
 * Runs a background thread that adds 10 to totalTime about every 10 ms while start is true, then
 * passes the total to DrawView.calculate on that thread. startTimer, setTime and reset control the
 * timer from other threads.
 */
package renverel.crazybird;

public class time {

    DrawView drawView;
    public volatile boolean start = false;
    public volatile int totalTime = 0;



    public time(DrawView drawView) {

        this.drawView = drawView;
        Thread thread = new Thread() {

            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            if (start)

                            {

                                synchronized (time.this) {
                                    // Time advances per tick, not by clock reading, so slow
                                    // calculate calls or late wakeups make totalTime lag real
                                    // time.
                                    totalTime += 10;
                                }
                                manipulate();
                            }
                            this.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        thread.start();

    }

    public void startTimer() { // start timer
        start = true;
    }


    public synchronized void setTime(int time) {
        totalTime = time;
    }


    public synchronized void reset() { // reset timer
        start = false;
        totalTime = 0;
    }


    public int getTime() { // return passed time
        return totalTime;
    }

    public void manipulate() { // manipulate time
        drawView.calculate(totalTime);
    }
}
