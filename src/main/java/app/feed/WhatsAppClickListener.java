package app.feed;

import android.view.View;

import app.model.ImageMessage;

/**
 * Attached to the card's like button. It hands the text to MessageAdapter.copyText, which shares
 * it with ShareUtils.COPY.
 */
class WhatsAppClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ImageMessage message;

    WhatsAppClickListener(MessageAdapter messageAdapter, ImageMessage imageMessage) {
        this.adapter = messageAdapter;
        this.message = imageMessage;
    }

    @Override
    public void onClick(View view) {
        this.adapter.copyText(this.message.getText());
    }
}
