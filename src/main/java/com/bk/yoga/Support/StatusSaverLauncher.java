/*
 * Opens a fixed store listing with an ACTION_VIEW intent, so whichever app handles that link, the
 * store app or a browser, shows it.
 */
package com.bk.yoga.Support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the status-saver app's store listing.
 */
public class StatusSaverLauncher {

    public static void launch(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.statussaver"));
        activity.startActivity(intent);
    }
}
