// Stand-in for the ad SDK (no ad is ever served): a full-screen ad that never loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * b() is loaded, c() is loading (both always false), d() shows (nothing to show).
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }
}
