/*
 * Banner listener for CategoryActivity that retries a failed load on the activity's adView with
 * the same AdRequest it was built with. When a load succeeds, it shows that view if it was GONE.
 * Every callback passes a fixed or formatted message to logEvent.
 */
package com.bk.yoga.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class CategoryBannerAdListener extends AdListener {

    final AdRequest adRequest;
    final CategoryActivity activity;

    CategoryBannerAdListener(CategoryActivity activity, AdRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClosed() {
         logEvent("Ad closed.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        logEvent(String.format("Ad failed to load with error code %d.", errorCode));
        // Reuses the AdRequest given to the constructor, so each failed load at once starts
        // another load of the same request.
        activity.adView.loadAd(adRequest);
    }

    @Override
    public void onAdLeftApplication() {
        logEvent("Ad left application.");
    }

    @Override
    public void onAdLoaded() {
        logEvent("Ad loaded.");
        // Only the GONE state is switched, so a view left INVISIBLE by the activity stays hidden
        // after a load.
        if (activity.adView.getVisibility() == View.GONE) {
            activity.adView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAdOpened() {
        logEvent("Ad opened.");

    }

    private void logEvent(String message) {
    }


}
