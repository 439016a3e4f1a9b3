/*
 * Saves the card's message to FavoritesStore, shows a long confirmation toast, then calls
 * onRefresh on the adapter's listener when one is set. The save icon is not changed here; it
 * follows the saved count on the card's next bind.
 */
package app.feed;

import android.view.View;
import android.widget.Toast;

import app.model.ImageMessage;

import com.bk.yoga.Support.FavoritesStore;

class SaveClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final ImageMessage message;

    SaveClickListener(MessageAdapter messageAdapter, ImageMessage imageMessage) {
        this.adapter = messageAdapter;
        this.message = imageMessage;
    }

    @Override
    public void onClick(View view) {
        FavoritesStore.getInstance().save(this.message);
        Toast.makeText(this.adapter.context, "message saved successfully", Toast.LENGTH_LONG).show();
        if (this.adapter.listener != null) {
            this.adapter.listener.onRefresh();
        }
    }
}
