/*
 * Click listener that passes the message fixed at construction to FullMessageActivity.copyMessage,
 * whichever view was clicked.
 */
package com.bk.yoga.Activity;

import android.view.View;

class FullMessageFirstClickListener implements View.OnClickListener {

    final String message;
    final FullMessageActivity activity;

    FullMessageFirstClickListener(FullMessageActivity activity, String message) {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.copyMessage(message);
    }
}
