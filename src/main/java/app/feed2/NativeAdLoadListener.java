package app.feed2;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CardClickHandlers fragment;

    NativeAdLoadListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The next ad goes after every six feed items, if the list is long enough
        int placeListIndex = fragment.adCount * 6;
        // With adCount 1 the ad goes at index 6, then 12. If the list is too short, the ad is
        // dropped and adCount does not change.
        if (placeListIndex < fragment.feedItems.size()) {
            fragment.feedAdapter.insertItem(placeListIndex, nativeAd);
            fragment.feedAdapter.notifyDataSetChanged();
            fragment.adCount++;
        }
    }
}
