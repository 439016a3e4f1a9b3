// Stand-in for the ad SDK (no ad is ever served): the full-screen ad under its short name.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * a(String) sets the unit id, a(listener) the listener, a(request) loads.
 */
public class g extends InterstitialAd {
    public g(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(a listener) {
        setAdListener(listener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
