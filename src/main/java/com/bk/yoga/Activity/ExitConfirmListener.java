/*
 * Dialog button handler holding the home activity; a click finishes that activity whichever button
 * was pressed.
 */
package com.bk.yoga.Activity;

import android.content.DialogInterface;

/**
 * The exit dialog's "Yes": closes the home screen.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
