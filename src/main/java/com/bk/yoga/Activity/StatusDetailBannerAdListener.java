/*
 * Banner listener for Status_Detail_Activity. When an ad loads, it makes the activity's adView
 * visible if it was GONE. A failed load is only turned into a message and not retried, and the
 * other callbacks pass fixed messages to logEvent.
 */
package com.bk.yoga.Activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StatusDetailBannerAdListener extends AdListener
{
    final Status_Detail_Activity activity;

    StatusDetailBannerAdListener(Status_Detail_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        logEvent("Ad closed.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // The error code is inserted with %d, so a code of 3 gives "Ad failed to load with error
        // code 3.".
        logEvent(String.format("Ad failed to load with error code %d.", errorCode));
    }

    @Override
    public void onAdLeftApplication()
    {
        logEvent("Ad left application.");
    }

    @Override
    public void onAdLoaded()
    {
        logEvent("Ad loaded.");
        if (activity.adView.getVisibility() == View.GONE)
        {
            activity.adView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAdOpened()
    {
        logEvent("Ad opened.");

    }

    private void logEvent(String message)
    {
    }
}
