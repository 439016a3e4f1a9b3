package app.feed2;

class AdEventListener extends com.google.android.gms.ads.a {
    final CardClickHandlers fragment;

    AdEventListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    private void log(String s) {
    }

    @Override
    public void a(int i) {
        log(String.format("Ad failed to load with error code %d.", i));
    }

    /**
     * Shows the container only when it is GONE. An INVISIBLE container stays INVISIBLE.
     */
    @Override
    public void d() {
        log("Ad loaded.");
        if (this.fragment.adContainer.getVisibility() == android.view.View.GONE) {
            this.fragment.adContainer.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void a() {
        log("Ad closed.");
    }

    @Override
    public void e() {
        log("Ad opened.");
    }

    @Override
    public void c() {
        log("Ad left application.");
    }
}
