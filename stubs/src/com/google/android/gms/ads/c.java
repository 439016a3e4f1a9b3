// Stand-in for the ad SDK (no ad is ever served): the ad request under its short name.
package com.google.android.gms.ads;

public class c extends AdRequest {
    /** The request builder: a() builds. */
    public static class a {
        public c a() {
            return new c();
        }
    }
}
