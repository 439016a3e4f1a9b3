package com.bk.yoga.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() requests a new interstitial; a failed load is not retried.
 */
class DetailAdReloadListener extends AdListener
{

    final DetailActivity activity;
    DetailAdReloadListener(DetailActivity activity)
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
        activity.requestInterstitial();
    }
}
