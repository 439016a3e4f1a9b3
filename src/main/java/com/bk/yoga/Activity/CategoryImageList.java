/*
 * Shows a two-column staggered grid of messages for one category and pages them in from the
 * network. onCreate reads the category id and title from the Intent, binds a MessageAdapter to the
 * messages list and, when online, starts the first MessageLoadTask. Each task reports back through
 * onMessagesLoaded, which pushes its batch into the adapter. The adapter's onLoadMore callback
 * starts the next task from the last id until an empty batch sets reachedEnd. A banner ad is
 * loaded only when online, and it follows the activity's pause, resume and destroy.
 */
package com.bk.yoga.Activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parthmobisoft.marathi_sms.R;

import app.net.messages.MessageLoadTask;
import app.ui.gallery.MessageAdapter;

import java.util.ArrayList;

public class CategoryImageList extends androidx.appcompat.app.AppCompatActivity implements MessageLoadTask.MessageLoadCallback, MessageAdapter.AdapterListener {

    /**
     * Stays null when the device is offline during onCreate, which is why each lifecycle method
     * checks it before use.
     */
    AdView adView;
    private ArrayList<Object> messages = new ArrayList<>();
    /**
     * Set once a load returns zero items; from then on onLoadMore starts no more tasks, and
     * nothing here clears it.
     */
    boolean reachedEnd = false;
    int page = 1;
    /**
     * Overwritten in onCreate from the "CategoryId" extra, defaulting to 1; every load request
     * passes it along.
     */
    int categoryId = 1;
    MessageLoadTask messageLoadTask;
    MessageAdapter messageAdapter;
    ProgressBar progressBar;
    TextView loadingTextView;
    private int startPage = 1;
    RecyclerView recyclerView;

    @Override
    public void onMessagesLoaded(ArrayList<Object> messageResponse) {
        Log.e("e", "Got Response in Fragmant");

        try {
            // Both loading views are hidden together; only progressBar is checked because both are
            // bound in the same step of onCreate.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                loadingTextView.setVisibility(View.GONE);
            }

            if (messages == null) {
                startPage = 1;
                for (int i = 0; i < messageResponse.size(); i++) {
                    Object msg = messageResponse.get(i);
                    messageAdapter.addItem(1, msg);
                }
            } else {
                for (int i = 0; i < messageResponse.size(); i++) {
                    Object msg = messageResponse.get(i);
                    messageAdapter.addItem(1, msg);
                }
                // An empty batch marks the end of the category: for example, if the third request
                // returns 0 items, reachedEnd becomes true and a fourth is never made.
                if (messageResponse != null && messageResponse.size() == 0) {
                    reachedEnd = true;
                }
            }

            messageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageReady(long newPage, boolean fromNewPage) {

    }

    @Override
    public void onLoadMore(long lastId) {

        // The id is passed through unchanged. The first request, made in onCreate, asks after id
        // 0.
        if (!reachedEnd) {
            messageLoadTask = new MessageLoadTask(this, lastId, categoryId, 4, null);
            messageLoadTask.setListener(this);
            messageLoadTask.execute();
        }
    }


    @Override
    public void onBackPressed() {

        ApplicationLoader.onScreenExit();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image_list);

        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two spans, vertical.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        loadingTextView = findViewById(R.id.loadingTextView);
        progressBar = findViewById(R.id.progressBar);
        categoryId = getIntent().getIntExtra("CategoryId", 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            getSupportActionBar().setTitle(title);
        } else {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        toolbar.setTitleTextColor(Color.WHITE);

        messageAdapter = new MessageAdapter(CategoryImageList.this, messages);
        // Registering the activity as listener routes the adapter's onLoadMore and onPageReady
        // calls back here.
        messageAdapter.setListener(this);

        recyclerView.setAdapter(messageAdapter);
        // Offline, no request is made and nothing retries later; the user sees a long toast asking
        // them to check their internet connection instead of the spinner.
        if (ApplicationLoader.isOnline()) {
            messageLoadTask = new MessageLoadTask(CategoryImageList.this, 0, categoryId, 4, null);
            messageLoadTask.setListener(this);
            messageLoadTask.execute();

            progressBar.setVisibility(View.VISIBLE);
            // Opaque red, multiplied over the indeterminate spinner.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        } else {

            progressBar.setVisibility(View.GONE);
            loadingTextView.setVisibility(View.GONE);
            Toast.makeText(CategoryImageList.this, "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
        }

        recyclerView.setAdapter(messageAdapter);

        // The online check is repeated, so offline the ad view is never looked up and adView stays
        // null.
        if (ApplicationLoader.isOnline()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new CategoryImageAdListener(this));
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
    public boolean onOptionsItemSelected(MenuItem item) {

        ApplicationLoader.onScreenExit();

        finish();
        return true;
    }

    @Override
    public void onPause() {

        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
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

}
