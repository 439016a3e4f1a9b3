package com.bk.yoga.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener that asks ApplicationLoader to reload in onAdClosed(); the other callbacks
 * do nothing.
 */
class ApplicationAdListener extends AdListener {

    final ApplicationLoader loader;

    ApplicationAdListener(ApplicationLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        ApplicationLoader.reloadInterstitial();
    }
}
