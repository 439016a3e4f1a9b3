// Stand-in for the ad SDK (no ad is ever served): the SDK set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initialises the SDK for the app id; the stand-in has nothing to set up. */
    public static void initialize(Context context, String appId) {
    }
}
