/*
 * Passes any ad load failure, whatever the error code, to the held fragment's handleAdFailure().
 */
package app.feed2;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final CardClickHandlers fragment;

    AdLoadListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.fragment.handleAdFailure();
    }
}
