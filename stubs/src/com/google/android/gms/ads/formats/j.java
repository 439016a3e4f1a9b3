// Stand-in for the ad SDK (no ad is ever served): the native ad under its short name.
package com.google.android.gms.ads.formats;

public abstract class j extends UnifiedNativeAd {
    /** Told of each loaded native ad. */
    public interface a {
        void a(j ad);
    }

    /** The same callback, under the second short name the code implements. */
    public interface a_2 extends a {
    }
}
