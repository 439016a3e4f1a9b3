/*
 * Click listener that passes the message fixed at construction to
 * FullMessageActivity.shareMessage, whichever view was clicked.
 */
package com.bk.yoga.Activity;

import android.view.View;

class FullMessageThirdClickListener implements View.OnClickListener {


    final String message;
    final FullMessageActivity activity;

    FullMessageThirdClickListener(FullMessageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }


    @Override
    public void onClick(View view) {
        activity.shareMessage(message);
    }
}
