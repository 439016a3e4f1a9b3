/*
 * Lists one category's message cards and pages through them like the Live tab. onCreate reads the
 * category, builds the list and ads, and loads the first page. onMessagesLoaded appends each
 * reply. When the last card is bound, onNextPageRequest loads the page after that card's id,
 * unless that id was the last one asked for. Each onNextAdRequest requests one native ad.
 */
package com.bk.yoga.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

import app.feed.MessageAdapter;
import app.feed2.CardClickHandlers;
import app.net.messages.MessageFetchTask;

/**
 * The message cards of one category (extras smscategory, name), a page at a time, with a banner
 * and native ads between the cards.
 */
public class CategoryActivity extends AppCompatActivity implements MessageFetchTask.MessagesListener,
        MessageAdapter.MessageListener {

    /**
     * Opens the tapped card's own message, as on the Live tab.
     */
    public static View.OnClickListener cardClickListener = CardClickHandlers.cardClickListener;

    AdView adView;
    ArrayList<Object> items = new ArrayList<>();
    MessageAdapter adapter;
    int nativeAdCount = 1;
    private int category;
    private long lastRequest;
    private AdLoader adLoader;
    private View progressBar;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        // Without the extra, the category is 0.
        category = getIntent().getIntExtra("smscategory", 0);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(items, this, 5, 1);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loadingTextView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        // The banner's listener gets the same request object as the banner's first load.
        adView.setAdListener(new CategoryBannerAdListener(this, adRequest));
        adView.loadAd(adRequest);
        adLoader = new AdLoader.Builder(this, getString(R.string.onlineFull))
                .forUnifiedNativeAd(new CategoryNativeAdListener(this))
                .withAdListener(new CategoryAdReloadListener(this))
                .build();

        // The online check happens only here; later pages go out through loadPage without it.
        if (ApplicationLoader.isOnline()) {
            loadPage(0);
        } else {
            // Offline, only the spinner hides; the text takes the notice and keeps the visibility
            // the layout gives it.
            progressBar.setVisibility(View.GONE);
            loadingText.setText(R.string.offline_notice);
        }
    }

    /**
     * Loads the category's page after the message id (0: the first page).
     */
    private void loadPage(long id) {
        // Set before the request, so repeated binds of the same last card while it loads are
        // ignored: after loadPage(250), a second bind with 250 does nothing.
        lastRequest = id;
        MessageFetchTask task = new MessageFetchTask(this, id, category, "category");
        task.setListener(this);
        task.execute();
    }

    /**
     * Asks for the next native ad.
     */
    void reloadAd() {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> messages) {
        progressBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        // An empty page marks the list as fully loaded; a page with messages clears that mark.
        adapter.allLoaded = messages.isEmpty();
        items.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNextPageRequest(long messageId, boolean refresh) {
        if (messageId != lastRequest) {
            loadPage(messageId);
        }
    }

    @Override
    public void onNextAdRequest(long messageId, boolean refresh) {
        reloadAd();
    }

    @Override
    public void onRefresh() {
        // Only redraws the cards already held; nothing is requested.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up arrow included, tries the interstitial and then closes the screen;
        // returning true marks the item handled.
        ApplicationLoader.onScreenExit();
        finish();
        return true;
    }
}
