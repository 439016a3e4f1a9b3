/*
 * Shows the message cards of one thread (0 for all) and pages through them. onCreateView builds
 * the list, ads and listeners, then loadData asks MessageFetchTask for the first page. Each reply
 * arrives in onMessagesLoaded, which appends it. When the adapter binds the last card it calls
 * onNextPageRequest, which loads the page after that card's id. loadData and onNextPageRequest
 * share lastRequest, so each page is asked for once. Subclasses pick the thread by setting
 * threadId in their constructor, before onCreateView runs.
 */
package app.feed2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bk.yoga.Activity.ApplicationLoader;
import com.bk.yoga.Activity.FullMessageActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

import app.feed.MessageAdapter;
import app.model.ImageMessage;
import app.net.messages.MessageFetchTask;

/**
 * The Live tab: the message cards of every thread, a page at a time from the message server, with
 * pull to refresh, a loading text that retries when tapped, a banner and native ads.
 */
public class CardClickHandlers extends Fragment implements MessageFetchTask.MessagesListener,
        MessageAdapter.MessageListener {

    /**
     * Shared by every card; opens the tapped card's own message, in whichever feed it sits.
     */
    public static View.OnClickListener cardClickListener = new CardOpenListener();

    /**
     * Every loaded item, in reply order. It is only appended to here and is kept across view
     * recreation.
     */
    ArrayList<Object> feedItems = new ArrayList<>();
    MessageAdapter feedAdapter;
    int adCount = 1;
    /**
     * Id of the last page asked for. It is set before the request goes out, so binds of the same
     * last card while that page loads don't send it twice.
     */
    long lastRequest;
    TextView loadingText;
    AdView adContainer;

    /**
     * The thread loaded: 0 is every thread.
     */
    protected int threadId = 0;

    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private AdLoader adLoader;

    static class CardOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View card) {
            // The card must be a direct child of a RecyclerView whose adapter is a MessageAdapter
            // holding an ImageMessage at that position, or these casts throw. Reading the adapter
            // from the card's parent lets one static listener serve every feed.
            RecyclerView recyclerView = (RecyclerView) card.getParent();
            int position = recyclerView.getChildAdapterPosition(card);
            ImageMessage message = (ImageMessage) ((MessageAdapter) recyclerView.getAdapter()).getItem(position);
            // The full screen gets the text, category, id and list position as the extras msg,
            // tag, msgid and position.
            Intent intent = new Intent(card.getContext(), FullMessageActivity.class);
            intent.putExtra("msg", message.getText());
            intent.putExtra("tag", message.getCategory());
            intent.putExtra("msgid", message.getId());
            intent.putExtra("position", position);
            card.getContext().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_fragment, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        feedAdapter = new MessageAdapter(feedItems, getActivity(), 1, 1);
        feedAdapter.setListener(this);
        recyclerView.setAdapter(feedAdapter);

        progressBar = rootView.findViewById(R.id.progressBar);
        loadingText = rootView.findViewById(R.id.loadingTextView);
        loadingText.setOnClickListener(new RetryClickListener(this));
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        adContainer = rootView.findViewById(R.id.adView);
        adContainer.setAdListener(new AdEventListener(this));
        // The banner loads at once; native ads are requested later, one per onNextAdRequest.
        adContainer.loadAd(new AdRequest.Builder().build());
        adLoader = new AdLoader.Builder(getActivity(), getString(R.string.onlineFull))
                .forUnifiedNativeAd(new NativeAdLoadListener(this))
                .withAdListener(new AdLoadListener(this))
                .build();

        // The list outlives the view, so a recreated view shows it without a reload.
        if (feedItems.isEmpty()) {
            loadData(0);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Loads the page after the message id (0: the first page); offline, shows the notice instead.
     */
    void loadData(long id) {
        // Recorded even when offline, so after an offline attempt a later bind of the same card
        // does not retry.
        lastRequest = id;
        if (ApplicationLoader.isOnline()) {
            MessageFetchTask task = new MessageFetchTask(getActivity(), id, threadId, "feed");
            task.setListener(this);
            task.execute();
        } else {
            // Offline: the spinner and the pull-to-refresh indicator stop and the loading text
            // shows the notice; nothing is requested.
            progressBar.setVisibility(View.GONE);
            loadingText.setText(R.string.offline_notice);
            loadingText.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
    }

    void handleAdFailure() {
        Log.e("e", "Native ad failed to load");
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> messages) {
        progressBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        // An empty page ends the paging; a page with messages starts it again after a refresh.
        feedAdapter.allLoaded = messages.isEmpty();
        // Appended, never replaced, so each reply extends what is shown.
        feedItems.addAll(messages);
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * The last card was bound: loads the page after it, once.
     */
    @Override
    public void onNextPageRequest(long messageId, boolean refresh) {
        // Example: the first page ends with message 250. Its bind calls this with 250, lastRequest
        // becomes 250 and the page after 250 loads; binding card 250 again changes nothing.
        if (messageId != lastRequest) {
            loadData(messageId);
        }
    }

    @Override
    public void onNextAdRequest(long messageId, boolean refresh) {
        // Each call requests one more native ad through the loader built in onCreateView.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onRefresh() {
        // Only redraws the cards already held; no request is made.
        feedAdapter.notifyDataSetChanged();
    }
}
