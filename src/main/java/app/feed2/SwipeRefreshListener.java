/*
 * On pull-to-refresh, empties the shared feed list and notifies the adapter. It then resets
 * adCount to 1 and calls loadData(0L), so the feed rebuilds from the start.
 */
package app.feed2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CardClickHandlers fragment;

    SwipeRefreshListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.feedItems.clear();
        fragment.feedAdapter.notifyDataSetChanged();
        fragment.adCount = 1;
        this.fragment.loadData(0L);
    }
}
