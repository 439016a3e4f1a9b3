/*
 * Ad event listener for the fragment's banner: every callback passes a status text to logStatus,
 * and a successful load also makes the banner visible if it was GONE.
 */
package app.ui.gallery;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdStatusListener extends AdListener {
    final MessageFragment fragment;

    AdStatusListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    private void logStatus(String status) {

    }

    @Override
    public void onAdClosed() {
        logStatus("Ad closed.");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        logStatus(String.format("Ad failed to load with error code %d.", i));
    }

    @Override
    public void onAdLeftApplication() {
        logStatus("Ad left application.");
    }

    @Override
    public void onAdLoaded() {
        logStatus("Ad loaded.");
        // Only GONE is changed; a banner that is INVISIBLE stays hidden.
        if (fragment.adView.getVisibility() == View.GONE)
            fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        logStatus("Ad opened.");
    }
}
