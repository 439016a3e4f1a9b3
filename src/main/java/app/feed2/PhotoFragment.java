package app.feed2;

import android.view.View;

import b.j.a.h;

/**
 * Every instance of this class shares the static listener below.
 */
public class PhotoFragment extends h {
    public static View.OnClickListener photoClickListener;

}
