/*
 * Reacts to ViewPager page selection in DetailActivity. Each selection raises the activity's own
 * position counter, shows an interstitial on every eighth selection, and sets the action bar title
 * to the selected page number and the total.
 */
package com.bk.yoga.Activity;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailActivity activity;

    DetailPageChangeListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // This counter counts selections, not the current page, so paging back also raises it; the
        // title below uses the callback's position argument instead.
        activity.position++;
        Log.e("E", "Page Number = " + activity.position);
        // The ad is shown when the raised count is a multiple of 8, for example 8 or 16.
        if (activity.position % 8 == 0){
            activity.showInterstitial();
        }
        // The title counts pages from 1, e.g. "Title - 4/20" on the fourth page.
        String title = activity.title + " - " + (position + 1) + "/" + activity.messages.size();
        activity.getSupportActionBar().setTitle(title);
    }
}
