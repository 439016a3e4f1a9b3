/*
 * Places each loaded native ad in CategoryActivity's adapter at every seventh position, using the
 * activity's nativeAdCount to track how many have been placed.
 */
package com.bk.yoga.Activity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class CategoryNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final CategoryActivity activity;
    CategoryNativeAdListener(CategoryActivity activity)
    {
        this.activity = activity;

    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

        // With nativeAdCount at 0, 1 and 2, the ads go to positions 0, 7 and 14.
        int nativeAdPosition = (7 * activity.nativeAdCount);
        // An ad whose slot is not below activity.items.size() is not inserted, and the counter
        // keeps its value.
        if (nativeAdPosition < activity.items.size())
        {
            activity.adapter.insertItem(nativeAdPosition, ad);    //Add Advert Ad in List
            activity.adapter.notifyDataSetChanged();

            activity.nativeAdCount += 1;

        }
    }
}
