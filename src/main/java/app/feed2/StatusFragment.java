/*
 * Empty fragment exposing a static click listener, null until assigned.
 */
package app.feed2;

import android.view.View;

import androidx.fragment.app.Fragment;

public class StatusFragment extends Fragment {
    public static View.OnClickListener statusClickListener;

}
