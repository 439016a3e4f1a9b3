/*
 * Handles the card's share button the same way CopyClickListener handles WhatsApp. On an even
 * clickCount it shows an interstitial first, the counter advances, and the message goes to
 * MessageAdapter.shareMessage.
 */
package app.feed;

import android.view.View;

import app.model.ImageMessage;

import com.bk.yoga.Activity.ApplicationLoader;

class ShareClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ImageMessage message;

    ShareClickListener(MessageAdapter messageAdapter, ImageMessage imageMessage) {
        this.adapter = messageAdapter;
        this.message = imageMessage;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickCount % 2 == 0) {
            ApplicationLoader.showInterstitialAd();
        }
        this.adapter.clickCount++;
        this.adapter.shareMessage(this.message);
    }
}
