package renverel.crazybird;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class Renverel {
    Activity context;
    private String filename = "StorageFile.txt";
    private String filepath = "FileStorage";
    private String settings = "Setting.txt";

    public Renverel(Activity c) {
        context = c;
        // The returned score is discarded here; callers read it with their own getSettings call.
        getSettings();
    }
    public void showRate()
    {
        AlertDialog alertDialog = new AlertDialog.Builder( context).create();
        alertDialog.setTitle("Favorite");
        alertDialog.setMessage("If you enjoy using "+context.getText(R.string.app_name)+" , please take a moment to rate it.");
        // With cancel turned off, the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Rate It", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Writes 100 to its own file, StorageFile.txt, so the high score in Setting.txt stays.
                try {
                    FileOutputStream fo = new FileOutputStream(new File(new ContextWrapper(context).getDir(filepath, Context.MODE_PRIVATE), filename));
                    fo.write(Integer.toString(100).getBytes());
                    fo.close();
                } catch (Exception en) {
                    en.printStackTrace();
                }
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Only the first line is parsed: "42" gives 42, while a missing file, an empty file (readLine
     * gives null) or a non-number all leave t at 0.
     */
    public int getSettings() {
        int t=0;
        try {
            FileInputStream fis;
            DataInputStream dis;
            fis = new FileInputStream(new File(new ContextWrapper(context).getDir(filepath, Context.MODE_PRIVATE), settings));
            dis = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(dis));
            String temp = br.readLine();
            if(temp!=null)
            t = Integer.parseInt(temp);
            dis.close();
        } catch (Exception en) {
            en.printStackTrace();

        }
        return t;

    }
        public void setSettings(int score) {
        try {
            FileOutputStream fo;

            // Opening the stream truncates the file, so the new score replaces the old one; for
            // example, 57 is stored as the two characters "57" with no newline.
            fo = new FileOutputStream(new File(new ContextWrapper(context).getDir(filepath, Context.MODE_PRIVATE), settings));
            fo.write(Integer.toString(score).getBytes());
            fo.close();
        } catch (Exception en) {
            en.printStackTrace();

        }
    }

    public void setMenu(Menu menu)
    {

        // These titles are the same literals that menuItemClicked checks for.
        menu.add("Rate It");
        menu.add("Renverel");
    }
    public void menuItemClicked(String title)
    {
        if(title == "Rate It")
        {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException anfe) {

            }
        }else if(title == "Renverel")
            try {
                // Searches the store for the publisher "renverel"; as above, a missing handler is
                // ignored.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:renverel"
                )));
            } catch (ActivityNotFoundException anfe) {

            }
    }




}
