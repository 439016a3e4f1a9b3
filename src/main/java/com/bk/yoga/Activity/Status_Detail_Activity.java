/*
 * Lists short text entries read from an asset file chosen by the SELECTED_TYPE intent extra,
 * shuffled, in a RecyclerView through TextAdapter. The action bar title follows the adapter's
 * position callbacks. A banner loads once in onCreate, and StatusDetailBannerAdListener reveals
 * it. An interstitial is created and requested in onCreate, shown when the user leaves through the
 * back key or any menu item, and requested again by StatusDetailAdReloadListener after it closes.
 */
package com.bk.yoga.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.TextAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parthmobisoft.marathi_sms.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Status_Detail_Activity extends AppCompatActivity implements TextAdapter.OnPositionListener {

    AdView adView;

    String title = "मराठी स्टेट्स";
    /**
     * Comes from the SELECTED_TYPE extra, defaulting to 0; values 6 to 14 pick specific asset
     * files, and any other value falls back to the default case.
     */
    private int selectedType;
    int tabIndex = 1, pageNumber = 1;
    private InterstitialAd interstitialAd;


    /**
     * These three are static, so every instance shares them and each onCreate replaces the
     * previous instance's values.
     */
    private static TextAdapter adapter;
    private static List<Object> items;
    private static RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status__detail_);


        // Any exception during setup is printed and the remaining steps are skipped, which can
        // leave the list, the banner or the interstitial unset.
        try {

            //Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            selectedType = getIntent().getIntExtra("SELECTED_TYPE", 0);
            // Without a TITLE extra this is null, and the branch below falls back to the app name,
            // so later titles never begin with "null".
            title = getIntent().getStringExtra("TITLE");
            getIntent().getIntExtra("TABINDEX", 1);
            if (title != null)
                getSupportActionBar().setTitle(title);
            else {
                title = getString(R.string.app_name);
                getSupportActionBar().setTitle(title);
            }

            //Recylerview configuration
            recyclerView = findViewById(R.id.my_recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(llm);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            switch (selectedType) {
                case 6:
                    items = loadAssetLines("swarajya_status.txt");
                    break;

                case 7:
                    items = loadAssetLines("memarathi_status.txt");
                    break;

                case 8:
                    items = loadAssetLines("athvan_status.txt");
                    break;

                case 9:
                    items = loadAssetLines("status_life.txt");
                    break;

                case 10:
                    items = loadAssetLines("vinodi_status.txt");
                    break;

                case 11:
                    items = loadAssetLines("qouates.txt");
                    break;

                case 12:
                    items = loadAssetLines("mhani.txt");
                    break;

                case 13:
                    items = loadAssetLines("fishpound.txt");
                    break;

                case 14:
                    items = loadAssetLines("status_other.txt");
                    break;

                // Reads the same file as case 14.
                default:
                    items = loadAssetLines("status_other.txt");
                    break;
            }

            if (items != null) {
                // The order is randomised on every creation, so positions differ between visits.
                Collections.shuffle(items);
                adapter = new TextAdapter(items, Status_Detail_Activity.this);
                adapter.setPositionListener(this);
                if (recyclerView != null)
                    recyclerView.setAdapter(adapter);
            }

            //ADS
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener is attached right after the request; it only reacts by showing the view
            // when it is GONE.
            adView.loadAd(adRequest);
            adView.setAdListener(new StatusDetailBannerAdListener(this));

            //Interstitial Ads
            interstitialAd = createInterstitialAd();
            // The ad unit id is set in createInterstitialAd before this first request.
            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();
        // Any menu item, including the home/up arrow, shows a ready interstitial or requests one,
        // then closes the activity.
        showInterstitialAd();

        finish();

        return super.onOptionsItemSelected(item);
    }

    // Reads an asset file and splits it into non-empty entries separated by ":::" or, failing that, ";;;"
    private List<Object> loadAssetLines(String filename) {
        String delimeter = ":::";
        List<Object> result = new ArrayList<Object>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = getAssets().open(filename);

            int i;
            while ((i = inputStream.read()) != -1) {
                outputStream.write(i);
            }
            inputStream.close();
            String[] parts;
            if (outputStream.toString().contains(delimeter)) {
                delimeter = ":::";
                parts = outputStream.toString().split(delimeter);
            } else {
                delimeter = ";;;";
                parts = outputStream.toString().split(delimeter);
            }

            for (int j = 0; j < parts.length; j++) {
                String str = parts[j].trim();
                if (str.length() > 0)
                    result.add(str);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    //Interstitial
    final void loadInterstitialAd() {
        try {
            // Skips the request while one is loading or an ad is already loaded, so calls from
            // onCreate, showInterstitialAd and the close listener do not stack.
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    private InterstitialAd createInterstitialAd() {
        // Assigns the field as well as returning it, so the listener and ad unit id are attached
        // to the same object that onCreate stores.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.onlineFull));
        interstitialAd.setAdListener(new StatusDetailAdReloadListener(Status_Detail_Activity.this));
        return interstitialAd;
    }

    /**
     * With a null ad or none loaded, it only asks for a load; a null ad then throws inside
     * loadInterstitialAd, where the exception is ignored.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Uses the position as the adapter reports it; for example, 5 with 40 items gives "title -
        // 5/40".
        String updated_title = title + " - "+ position +"/"+items.size();
        getSupportActionBar().setTitle(updated_title);
    }


    @Override
    public void onBackPressed() {
        showInterstitialAd();
        finish();
    }

    @Override
    public void onDestroy() {
        // adView is assigned inside onCreate's try block, so it can still be null if setup failed
        // earlier; the same holds in onResume and onPause.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }


}
