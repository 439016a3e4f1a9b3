/*
 * Click listener that passes the message fixed at construction to
 * FullMessageActivity.shareMessageToWhatsapp, whichever view was clicked.
 */
package com.bk.yoga.Activity;

import android.view.View;

class FullMessageSecondClickListener implements View.OnClickListener {


    final String message;
    final FullMessageActivity activity;

    FullMessageSecondClickListener(FullMessageActivity activity, String message) {
        this.message = message;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.shareMessageToWhatsapp(message);
    }
}
