/*
 * Checks the storage write permission and, when it is missing, starts the system request from an
 * activity.
 */
package com.bk.yoga.Support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bk.yoga.Activity.MainActivity;

/**
 * The storage permission that saving and sending pictures needs.
 */
public class PermissionUtils {

    /**
     * True when granted; otherwise asks for it when the context is an Activity, and returns false.
     */
    public static boolean check(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Other contexts can't show the request and only get false. The result goes to the
        // activity's onRequestPermissionsResult with MainActivity's request code.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.permissionRequestCode);
        }
        // Also false while the request dialog is up, so callers must try again after a grant.
        return false;
    }
}
