/*
 * Counts app launches in the private "apprater" preferences and, on every launch from the fifth
 * counted one on, creates and shows a dialog_rate, unless the "dontshowagain2" flag is true.
 */
package renverel.crazybird;

import android.content.Context;
import android.content.SharedPreferences;

public class AppRater {
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    private static String APP_TITLE="App Name";
    private static String APP_PNAME="com.example.name";



    public static void app_launched(Context mContext) {
        APP_TITLE=mContext.getResources().getString(R.string.app_name);
        APP_PNAME=mContext.getPackageName();

        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once that flag is true, the method returns before counting, so the stored counters stay
        // frozen.
        if (prefs.getBoolean("dontshowagain2", false)) {
            return ;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count_v2_2", 0) + 1;
        // A second counter, "light", rises in step with the launch count and is only stored here.
        long light = prefs.getLong("light", 0) + 1;
        editor.putLong("launch_count_v2_2", launch_count);
        editor.putLong("light", light);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show the rate dialog once enough launches have passed
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            dialog_rate mDialog = new dialog_rate(mContext);
            mDialog.show();
        }

        // All puts are written together here, after any dialog is shown, so the new count is saved
        // in both cases.
        editor.commit();
    }

}
