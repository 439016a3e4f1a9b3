// Stand-in for the ad SDK (no ad is ever served): a native ad's assets.
package com.google.android.gms.ads.formats;

/**
 * Lacks the SDK's getImages and destroy, among others.
 */
public abstract class UnifiedNativeAd {
    /** Told of each loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();
}
