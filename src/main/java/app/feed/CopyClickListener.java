/*
 * Handles the card's WhatsApp button. On an even clickCount it first shows an interstitial, then
 * advances the adapter's shared counter, then passes the message to
 * MessageAdapter.shareMessageToWhatsApp.
 */
package app.feed;

import android.view.View;

import app.model.ImageMessage;

import com.bk.yoga.Activity.ApplicationLoader;

class CopyClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ImageMessage message;

    CopyClickListener(MessageAdapter messageAdapter, ImageMessage imageMessage) {
        this.adapter = messageAdapter;
        this.message = imageMessage;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickCount % 2 == 0) {
            ApplicationLoader.showInterstitialAd();
        }
        this.adapter.clickCount++;
        this.adapter.shareMessageToWhatsApp(this.message);
    }
}
