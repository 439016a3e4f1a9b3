/*
 * Ad listener for CategoryActivity whose only behaviour is to call the activity's reloadAd
 * whenever an ad fails to load.
 */
package com.bk.yoga.Activity;

import com.google.android.gms.ads.AdListener;

class CategoryAdReloadListener extends AdListener
{
    final CategoryActivity activity;
    CategoryAdReloadListener(CategoryActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        activity.reloadAd();
    }
}
