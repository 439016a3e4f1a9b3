package com.bk.yoga.Activity;

import com.google.android.gms.ads.AdListener;

class StatusDetailAdReloadListener extends AdListener
{
    final Status_Detail_Activity activity;
    StatusDetailAdReloadListener(Status_Detail_Activity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode)
    {

    }

    @Override
    public void onAdLoaded()
    {

    }

    @Override
    public void onAdClosed()
    {
        // loadInterstitialAd sends a request only when none is loading or loaded.
        activity.loadInterstitialAd();
    }
}
