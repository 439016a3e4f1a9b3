package app.feed;

import android.view.View;

class ItemShareListener implements View.OnClickListener {
    final TextAdapter owner;
    final int position;

    ItemShareListener(TextAdapter textAdapter, int i) {
        this.owner = textAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // shareText shares with ShareUtils.SHARE, reading the item at click time.
        this.owner.shareText((String) this.owner.items.get(this.position));
    }
}
