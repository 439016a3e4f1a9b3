/*
 * Listener for the banner in CategoryImageList: after a successful load it makes the activity's
 * adView visible if it was GONE. A failed load is only formatted into a message and is not
 * retried. The remaining callbacks pass fixed messages to logEvent.
 */
package com.bk.yoga.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CategoryImageAdListener extends AdListener {
    final CategoryImageList activity;

    CategoryImageAdListener(CategoryImageList activity) {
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
        // On later loads the view is already VISIBLE, so this check is false and nothing changes.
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
