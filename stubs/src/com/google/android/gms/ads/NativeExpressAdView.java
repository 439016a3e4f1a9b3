// Stand-in for the ad SDK (no ad is ever served): the express ad view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * b() keeps the short name the code calls it by, as no caller shows its long name; it does nothing.
 */
public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void b() {
    }
}
