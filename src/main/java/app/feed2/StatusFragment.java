package app.feed2;

import android.view.View;

import b.j.a.h;

public class StatusFragment extends h {
    /**
     * Every instance of this class shares the static listener below.
     */
    public static View.OnClickListener statusClickListener;

}
