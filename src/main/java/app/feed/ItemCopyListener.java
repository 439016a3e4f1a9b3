package app.feed;

import android.view.View;

class ItemCopyListener implements View.OnClickListener {
    final TextAdapter owner;
    final int position;

    ItemCopyListener(TextAdapter textAdapter, int i) {
        this.owner = textAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // shareTextToWhatsApp shares with ShareUtils.WHATSAPP. This listener is bound to the
        // WhatsApp button.
        this.owner.shareTextToWhatsApp((String) this.owner.items.get(this.position));
    }
}
