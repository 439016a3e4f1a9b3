/*
 * Shows pictures of one category in a two-column staggered grid with a banner ad, loading them
 * page by page through MessageLoadTask. It owns the items list the adapter displays:
 * onMessagesLoaded appends each result and refreshes the adapter. The adapter calls back with
 * onLoadMore as the list nears its end and with onPageReady when the last row is bound. Paging
 * state lives in lastId, noMoreItems and nextPage, which RefreshListener resets before reloading.
 * The banner is paused, resumed and destroyed along with the fragment's lifecycle.
 */
package app.ui.gallery;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bk.yoga.Activity.ApplicationLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

import app.net.messages.MessageLoadTask;

public class MessageFragment extends Fragment implements MessageLoadTask.MessageLoadCallback,
        MessageAdapter.AdapterListener {

    private SwipeRefreshLayout refreshLayout;
    MessageAdapter adapter;
    RecyclerView recyclerView;
    MessageLoadTask loader;
    ProgressBar progressBar;

    /**
     * Kept when the view is recreated, so onCreateView fetches only when it is empty.
     */
    ArrayList<Object> items = new ArrayList<>();

    TextView loadingText;
    Button loadMoreButton;
    /**
     * Set by onPageReady and read by LoadMoreListener as the id to continue after.
     */
    long lastId;

    /**
     * Set only when a later page comes back empty; loadMore checks it and RefreshListener clears
     * it.
     */
    boolean noMoreItems = false;

    int startPage = 1;

    AdView adView;
    int nextPage = startPage;

    /**
     * The picture category loaded: 0 is every category.
     */
    protected int categoryId = 0;

    /**
     * Requests from id 0 whatever id is passed, so it always fetches the first page. When offline
     * it shows a toast and clears every loading indicator, including the swipe spinner, because no
     * load callback will come to clear them.
     */
    void loadMessages(long id) {
        try {
            if (ApplicationLoader.isOnline()) {
                loader = new MessageLoadTask(getActivity(), 0L, categoryId, 2, null);
                loader.setListener(this);
                loader.execute();
            } else {
                Toast.makeText(getActivity(), "Check your internet connectivity", Toast.LENGTH_LONG).show();
                loadingText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.msg_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns, vertical orientation.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        progressBar = rootView.findViewById(R.id.progressBar);
        loadingText = rootView.findViewById(R.id.loadingTextView);
        loadMoreButton = rootView.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new LoadMoreListener(this));

        refreshLayout = rootView.findViewById(R.id.swiperefresh);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        adapter = new MessageAdapter(getActivity(), items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // A fragment whose view is recreated keeps its items, so it only hides the indicators
        // instead of fetching again.
        if (items.size() <= 0) {
            if (ApplicationLoader.isOnline()) {
                loadMessages(0);
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            } else {
                Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }

        recyclerView.setAdapter(adapter);


        // A recreated view brings a new banner, so the old one is destroyed first.
        if (adView != null) adView.destroy();
        adView = rootView.findViewById(R.id.adView);
        // A plain request; the banner is made visible through AdStatusListener once it loads.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdStatusListener(this));

        return rootView;
    }

    @Override
    public void onPageReady(long pageId, boolean next) {

        // Remembers the id the Load more button will request after; once the pictures have all
        // loaded, there is no Load more button.
        lastId = pageId;
        loadMoreButton.setVisibility(noMoreItems ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> arrayList) {
        Log.e("e", "Got Response in Fragmant");
        try {
            if (getActivity() != null) {

                loadMoreButton.setText("आजून लोड करा");

                loadMoreButton.setVisibility(View.GONE);

                refreshLayout.setRefreshing(false);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                }

                if (items.size() == 0) {
                    nextPage = 1;
                    for (int i = 0; i < arrayList.size(); i++) {
                        Object obj = arrayList.get(i);
                        adapter.addItem(1, obj);
                    }
                } else {
                    for (int i = 0; i < arrayList.size(); i++) {
                        Object obj = arrayList.get(i);
                        adapter.addItem(1, obj);
                    }

                    if (arrayList != null)
                        if (arrayList.size() == 0) {
                            // Stops all further loadMore calls until a refresh clears the flag.
                            noMoreItems = true;
                        }
                }

                // One full refresh after every item is added, because addItem does not notify the
                // adapter itself.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(long id) {
        loadMore(id);
    }

    /**
     * Shared by the button and the adapter's prefetch. A new task is built each time because an
     * AsyncTask instance runs only once, and loader keeps only the latest one.
     */
    void loadMore(long id) {
        try {
            if (!noMoreItems) {
                loader = new MessageLoadTask(getActivity(), id, categoryId, 2, null);
                loader.setListener(this);
                loader.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
