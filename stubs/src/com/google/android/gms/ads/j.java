// Stand-in for the ad SDK (no ad is ever served): the express ad view under its short name.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    public j(Context context) {
        super(context);
    }

    public void b() {
    }
}
