/*
 * Pages through a shuffled list of text messages read from a bundled asset file, one message per
 * ViewPager page, with copy, share and WhatsApp actions on the current page. onCreate maps the
 * SELECTED_TYPE extra to an asset name, and loadMessagesFromAsset splits that file into messages.
 * The shuffled list then feeds a MessagePagerAdapter. The button handlers read messages at the
 * pager's current index, so they rely on the adapter being built from the list after shuffling. An
 * interstitial ad is preloaded at start and then shown, or requested again, when the user leaves
 * by back or a menu item; a banner ad follows the lifecycle.
 */
package com.bk.yoga.Activity;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bk.yoga.Support.ShareUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parthmobisoft.marathi_sms.R;

import app.feed.MessagePagerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Shuffled once in onCreate; its order must match the pager's pages because the button
     * handlers index it by the current page.
     */
    List<Object> messages;
    ViewPager viewPager;
    MessagePagerAdapter messagePagerAdapter;
    int position = 0;
    private int selectedType;
    AdView adView;
    /**
     * Replaced in onCreate by the TITLE extra, or by the app name when that extra is absent.
     */
    String title = "मराठी मेसेज";
    private InterstitialAd interstitialAd;

    /**
     * Reads the whole asset into memory one byte at a time, decodes it with the platform default
     * charset and splits it into messages. The separator is ":::" when the text contains it
     * anywhere, otherwise ";;;", so a file that mixes both is split on ":::" only. Pieces are
     * trimmed and empty ones dropped: "a::: b :::  :::c" gives the three messages "a", "b" and
     * "c". If the file can't be opened or read, the error is printed and an empty list comes back,
     * because splitting happens only after the full read.
     */
    private List<Object> loadMessagesFromAsset(String fileName) {

        List<Object> contentArray = new ArrayList<>();
        String seprator = ":::";

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int ctr;
        try {
            InputStream ins = getAssets().open(fileName);
            while ((ctr = ins.read()) != -1) {
                outputStream.write(ctr);
            }

            ins.close();

            String filecontent;
            if (outputStream.toString().contains(":::")) {
                seprator = ":::";
                filecontent = outputStream.toString();
            } else {
                filecontent = outputStream.toString();
                seprator = ";;;";
            }

            // String.split takes a regular expression, but neither separator contains regex
            // metacharacters, so each one matches literally; split itself discards trailing empty
            // strings.
            String[] strValues = filecontent.split(seprator);

            for (int i = 0; i < strValues.length; i++) {
                String sub_string = strValues[i].trim();

                if (sub_string.length() > 0) {
                    contentArray.add(sub_string);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentArray;
    }

    /**
     * Starts a load only when no request is in flight and no ad is ready, so repeated calls never
     * stack requests or replace an ad that has already loaded.
     */
    final void requestInterstitial() {

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * Stores the ad in the field as well as returning it; the listener is built with this
     * activity. On failure it prints the error and returns null.
     */
    private InterstitialAd createInterstitial() {

        try {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.onlineFull));
            interstitialAd.setAdListener(new DetailAdReloadListener(this));
            return interstitialAd;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the ad if one has finished loading; otherwise it asks for one so a later exit may have
     * an ad ready. Exceptions are printed and swallowed so the ad never keeps the screen from
     * closing.
     */
    final void showInterstitial() {

        try {

            if (interstitialAd != null && interstitialAd.isLoaded()) {

                interstitialAd.show();

            } else {

                requestInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the MD5 digest of the string's bytes (platform default charset) as 32 lowercase hex
     * digits, or "" if MD5 is unavailable.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void backButtonClicked(View view) {
        int index = viewPager.getCurrentItem();
        // On the first page nothing happens.
        if (index > 0) {
            viewPager.setCurrentItem(index - 1);
        }
    }

    public void copyButtonClicked(View view) {
        try {
            int index = viewPager.getCurrentItem();
            // The cast expects a String, which every entry from loadMessagesFromAsset is; any
            // failure is printed rather than crashing the screen.
            String message = (String) messages.get(index);
            ShareUtils.shareMessage(this, message, ShareUtils.COPY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void nextButtonClicked(View view) {
        int index = viewPager.getCurrentItem();
        // On the last page index + 1 equals the page count, and ViewPager clamps that to the last
        // page, so the view stays where it is.
        if (index < messages.size()) {
            viewPager.setCurrentItem(index + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown or requested first, and finish runs in either case.
        showInterstitial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // All setup steps share one try, so an exception stops every remaining step, the ad setup
        // included, and is only printed.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            selectedType = getIntent().getIntExtra("SELECTED_TYPE", 0);
            title = getIntent().getStringExtra("TITLE");
            getIntent().getIntExtra("TABINDEX", 1);

            if (title != null) {
                getSupportActionBar().setTitle(title);
            } else {
                title = getString(R.string.app_name);
                getSupportActionBar().setTitle(title);
            }

            viewPager = findViewById(R.id.pager);

            // The default of 0 loads "1.txt". The mapping is not in numeric order: type 1 loads
            // "3.txt", type 2 loads "2.txt" and type 14 loads "16.txt". Any value outside 0–17
            // falls to the default branch and loads "17.txt", the same as 15.
            switch (selectedType) {

                case 0:
                    messages = loadMessagesFromAsset("1.txt");
                    break;

                case 1:
                    messages = loadMessagesFromAsset("3.txt");
                    break;

                case 2:
                    messages = loadMessagesFromAsset("2.txt");
                    break;

                case 3:
                    messages = loadMessagesFromAsset("4.txt");
                    break;

                case 4:
                    messages = loadMessagesFromAsset("5.txt");
                    break;

                case 5:
                    messages = loadMessagesFromAsset("6.txt");
                    break;

                case 6:
                    messages = loadMessagesFromAsset("7.txt");
                    break;

                case 7:
                    messages = loadMessagesFromAsset("8.txt");
                    break;
                case 8:
                    messages = loadMessagesFromAsset("9.txt");
                    break;

                case 9:
                    messages = loadMessagesFromAsset("10.txt");
                    break;

                case 10:
                    messages = loadMessagesFromAsset("11.txt");
                    break;

                case 11:
                    messages = loadMessagesFromAsset("12.txt");
                    break;

                case 12:
                    messages = loadMessagesFromAsset("13.txt");
                    break;

                case 13:
                    messages = loadMessagesFromAsset("14.txt");
                    break;

                case 14:
                    messages = loadMessagesFromAsset("16.txt");
                    break;

                case 15:
                default:
                    messages = loadMessagesFromAsset("17.txt");
                    break;

                case 16:
                    messages = loadMessagesFromAsset("filmy.txt");
                    break;

                case 17:
                    messages = loadMessagesFromAsset("viral.txt");
                    break;

            }

            Log.e("C", "Message Count= " + messages.size());
            // Shuffling before the adapter is built keeps the pages and the messages list in one
            // order for the button handlers; each time the screen opens, the order is new.
            Collections.shuffle(messages);

            messagePagerAdapter = new MessagePagerAdapter(DetailActivity.this, messages);
            viewPager.setAdapter(messagePagerAdapter);
            viewPager.addOnPageChangeListener(new DetailPageChangeListener(this));

            // Created and preloaded here so an ad may be ready by the time the user leaves.
            this.interstitialAd = createInterstitial();
            requestInterstitial();

            // The Android ID is hashed with md5, upper-cased and written only to the log; nothing
            // else here reads it.
            String deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            deviceId = md5(deviceId).toUpperCase();

            Log.i("device id=", deviceId);

            // Banner Ad **********************************************************************

            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new DetailBannerAdListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this screen adds no items of its own to the
        // options menu.
        return true;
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
        showInterstitial();
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The null check also covers an onCreate that failed before the banner was bound; the
        // banner is paused before the framework pause and resumed after the framework resume.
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

    public void shareButtonClicked(View view) {

        try {
            int index = viewPager.getCurrentItem();
            String message = (String) messages.get(index);
            ShareUtils.shareMessage(this, message, ShareUtils.SHARE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as shareButtonClicked, sent with ShareUtils.WHATSAPP instead of SHARE.
     */
    public void whatsappButtonClicked(View view) {
        try {
            int index = viewPager.getCurrentItem();
            String message = (String) messages.get(index);
            ShareUtils.shareMessage(this, message, ShareUtils.WHATSAPP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
