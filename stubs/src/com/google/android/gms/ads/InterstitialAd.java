// Stand-in for the ad SDK (no ad is ever served): a full-screen ad that never loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never loaded nor loading; show has nothing to show.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Drops the listener the SDK would call back.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
