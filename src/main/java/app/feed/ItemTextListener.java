package app.feed;

import android.view.View;
import android.widget.Toast;

/**
 * Reads the list at click time using the position captured at bind time. It shares with COPY
 * and then toasts the same text.
 */
class ItemTextListener implements View.OnClickListener {
    final TextAdapter owner;
    final int position;

    ItemTextListener(TextAdapter textAdapter, int i) {
        this.owner = textAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.owner.copyText((String) this.owner.items.get(this.position));
        Toast.makeText(this.owner.context, (String) this.owner.items.get(this.position), Toast.LENGTH_SHORT).show();
    }
}
