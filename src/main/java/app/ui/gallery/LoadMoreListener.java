/*
 * Handles the Load more button by requesting items after the fragment's lastId, then shows a
 * loading label that onMessagesLoaded later replaces.
 */
package app.ui.gallery;

import android.view.View;

class LoadMoreListener implements View.OnClickListener {
    final MessageFragment fragment;

    LoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMore(fragment.lastId);
        fragment.loadMoreButton.setText("लोड होत आहे...");
    }
}
