/*
 * Banner listener for DetailActivity whose only effect on the screen comes from onAdLoaded, which
 * makes the activity's adView visible when it was GONE. A failed load is not retried. Every
 * callback passes a message to logEvent.
 */
package com.bk.yoga.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class DetailBannerAdListener extends AdListener {
    final DetailActivity activity;
    DetailBannerAdListener(DetailActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        logEvent("Ad closed.");

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        logEvent(String.format("Ad failed to load with error code %d.", errorCode));
    }

    @Override
    public void onAdLeftApplication() {
        logEvent("Ad left application.");
    }

    @Override
    public void onAdLoaded() {
        logEvent("Ad loaded.");
        // Only a GONE banner is made visible when onAdLoaded() runs, so an INVISIBLE one stays
        // hidden.
        if (activity.adView.getVisibility() == View.GONE) {

            // Happens only on the first load after the view was GONE; after that the check above
            // is false.
            activity.adView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAdOpened() {
        logEvent("Ad opened.");

    }
    private void logEvent(String message)
    {
    }
}
