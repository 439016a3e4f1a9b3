// Stand-in for the ad SDK (no ad is ever served): the SDK set-up under its short name.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    /** Initialises the SDK for the app id; the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
