/*
 * Dialog button listener that calls MainActivity.openStoreListing when clicked, ignoring both the
 * dialog and the button index.
 */
package com.bk.yoga.Activity;

import android.content.DialogInterface;

class MainConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openStoreListing();
    }
}
