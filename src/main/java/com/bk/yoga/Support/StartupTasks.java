/*
 * Two startup calls: init opens the favourites database at once, so its table exists before any
 * save, and check requests the storage permission.
 */
package com.bk.yoga.Support;

import android.app.Activity;

/**
 * Work done when the home screen starts.
 */
public class StartupTasks {

    /**
     * Opens the favourites store.
     */
    public static void init(Activity activity) {
        FavoritesStore.getInstance().getWritableDatabase();
    }

    /**
     * Asks for the storage permission when it isn't granted yet.
     */
    public static void check(Activity activity) {
        PermissionUtils.check(activity);
    }
}
