// Stand-in for the ad SDK (no ad is ever served): the ad listener with its long callback names.
package com.google.android.gms.ads;

public abstract class AdListener extends a {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
