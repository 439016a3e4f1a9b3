/*
 * On tap, calls loadData with the fragment's lastRequest and then sets loadingText to a Marathi
 * loading message.
 */
package app.feed2;

class RetryClickListener implements android.view.View.OnClickListener {
    final CardClickHandlers fragment;

    RetryClickListener(CardClickHandlers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        fragment.loadData(fragment.lastRequest);
        fragment.loadingText.setText("लोड होत आहे...");
    }
}
