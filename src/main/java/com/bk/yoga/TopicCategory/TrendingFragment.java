/*
 * Reuses the picture grid unchanged, only setting categoryId in the constructor, so it is in place
 * before any lifecycle method of the fragment runs.
 */
package com.bk.yoga.TopicCategory;

import app.ui.gallery.MessageFragment;

/**
 * The "Trend" tab: the Photos tab's grid for the trending pictures.
 */
public class TrendingFragment extends MessageFragment {

    /**
     * The message server's trending picture category.
     */
    public static final int TRENDING_CATEGORY = 15;

    public TrendingFragment() {
        categoryId = TRENDING_CATEGORY;
    }
}
