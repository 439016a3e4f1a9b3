// Stand-in for the ad SDK (no ad is ever served): the ad listener under its short name.
package com.google.android.gms.ads;

/**
 * Ad callbacks: a() closed, a(int) failed, c() left the app, d() loaded, e() opened. None fires.
 */
public abstract class a {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
