/*
 * Reuses the Live tab unchanged except for the thread: the constructor sets threadId to 9 before
 * onCreateView, whose first loadData sends it.
 */
package com.bk.yoga.TopicCategory;

import app.feed2.CardClickHandlers;

/**
 * The "Trend messages" tab: the Live tab's cards for the trending thread.
 */
public class TrendingMessagesFragment extends CardClickHandlers {

    /**
     * The message server's trending thread.
     */
    public static final int TRENDING_THREAD = 9;

    public TrendingMessagesFragment() {
        threadId = TRENDING_THREAD;
    }
}
