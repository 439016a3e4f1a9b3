package app.feed2;

class AdLoadListener extends com.google.android.gms.ads.a {
    final CardClickHandlers fragment;

    AdLoadListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the failure callback is overridden, and it is passed to handleAdFailure.
     */
    @Override
    public void a(int i) {
        this.fragment.handleAdFailure();
    }
}
