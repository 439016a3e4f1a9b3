/*
 * Sets up app-wide statics once, when the process starts: the context, the Volley queue and one
 * interstitial ad, which it then requests. Screens call the static methods, which rely on onCreate
 * having run first; Android runs Application.onCreate before any activity.
 */
package com.bk.yoga.Activity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.parthmobisoft.marathi_sms.R;

/**
 * The application: keeps the app context, the app-wide interstitial, the request queue and the
 * connectivity check.
 */
public class ApplicationLoader extends Application {

    public static Context appContext;
    public static boolean exitActionDisabled = false;
    private static InterstitialAd interstitialAd;
    /**
     * The one Volley queue that the message and picture lists share.
     */
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because isOnline and the favourites store read it.
        appContext = this;
        requestQueue = Volley.newRequestQueue(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.onlineFull));
        interstitialAd.setAdListener(new ApplicationAdListener(this));
        // Called after the unit id and the listener are set, so the first load uses that unit and
        // its events reach the listener.
        reloadInterstitial();
    }

    /**
     * Requests an interstitial when none is loaded or loading.
     */
    public static void reloadInterstitial() {
        // Avoids a second request while one is pending or while an ad waits to be shown.
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Not ready: nothing shows now, but a load starts so that a later exit can show one.
            reloadInterstitial();
        }
    }

    /**
     * Run when a detail screen closes.
     */
    public static void onScreenExit() {
        showInterstitialAd();
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when no network is the default, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
