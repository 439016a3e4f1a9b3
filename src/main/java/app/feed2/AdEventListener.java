/*
 * Handles Google Mobile Ads AdListener callbacks for the held fragment. On a successful load it
 * shows the fragment's adContainer if it was GONE; the other callbacks only pass a message to
 * log().
 */
package app.feed2;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {
    final CardClickHandlers fragment;

    AdEventListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    private void log(String s) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        log(String.format("Ad failed to load with error code %d.", i));
    }

    @Override
    public void onAdLoaded() {
        log("Ad loaded.");
        // Only GONE is switched, so an INVISIBLE container stays hidden.
        if (this.fragment.adContainer.getVisibility() == android.view.View.GONE) {
            this.fragment.adContainer.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onAdClosed() {
        log("Ad closed.");
    }

    @Override
    public void onAdOpened() {
        log("Ad opened.");
    }

    @Override
    public void onAdLeftApplication() {
        log("Ad left application.");
    }
}
