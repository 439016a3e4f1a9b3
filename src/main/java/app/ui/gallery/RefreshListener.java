/*
 * Handles pull to refresh: empties the shared item list, notifies the adapter, resets the paging
 * state and loads the first page again.
 */
package app.ui.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageFragment fragment;

    RefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.nextPage = fragment.startPage;
        // The reloaded pictures page again from the first.
        fragment.noMoreItems = false;
        // Cleared so that the first prefetch after reloading is forwarded even if its id matches
        // one from before.
        fragment.adapter.prefetchedId = 0;
        fragment.loadMessages(0);
    }
}
