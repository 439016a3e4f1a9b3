package com.bk.yoga.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Only a() requests a new interstitial; a failed load is not retried.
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
    public void d()
    {

    }

    @Override
    public void a()
    {
        activity.requestInterstitial();
    }
}
