package app.ui.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageFragment fragment;

    RefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Emptying the shared list makes onMessagesLoaded take its first-page branch.
        fragment.items.clear();
        // Notify before reloading so the grid does not bind positions that no longer exist.
        fragment.adapter.notifyDataSetChanged();
        fragment.nextPage = fragment.startPage;
        fragment.loadMessages(0);
    }
}
