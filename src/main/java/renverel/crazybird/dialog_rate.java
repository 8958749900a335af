/*
 * Builds one rate prompt in the constructor and shows it again on each show() call. "Rate It" and
 * "No, thanks" both write true to "dontshowagain2" in the "apprater" preferences. Only "Rate It"
 * also opens the store page for this package. "Later" leaves the flag alone, so the prompt can
 * come again.
 */
package renverel.crazybird;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the player to rate the app; rating it, or refusing for good, sets AppRater's
 * "dontshowagain2" flag so AppRater stops asking.
 */
public class dialog_rate {
    AlertDialog alertDialog;

    public dialog_rate(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        String title = context.getResources().getString(R.string.app_name);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Rate " + title);
        alertDialog.setMessage("If you enjoy playing " + title + ", please take a moment to rate it. Thanks for your support!");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate It", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag is committed before the store is opened, so it stays set even when no
                // app can handle the link.
                prefs.edit().putBoolean("dontshowagain2", true).commit();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean("dontshowagain2", true).commit();
            }
        });
    }

    public void show() {
        alertDialog.show();
    }
}
