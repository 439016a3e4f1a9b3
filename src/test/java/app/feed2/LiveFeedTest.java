/*
 * Drives the live card feeds through the running main screen. It covers paging until an empty
 * page, pull to refresh, the offline notice and its retry tap, the extras a card tap sends to the
 * full message screen, the trending tab, saving a card, and a category button. The helpers wait on
 * the fragment's feedItems list and its adapter's allLoaded flag, so each step polls until a
 * background load has landed.
 */
package app.feed2;

import static com.bk.yoga.TestSupport.idle;
import static com.bk.yoga.TestSupport.idleUntil;
import static com.bk.yoga.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bk.yoga.Activity.CategoryActivity;
import com.bk.yoga.Activity.FullMessageActivity;
import com.bk.yoga.Activity.MainActivity;
import com.bk.yoga.Support.FavoritesStore;
import com.bk.yoga.TestSupport;
import com.parthmobisoft.marathi_sms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.feed.MessageAdapter;
import app.model.HashTagResolver;
import app.model.ImageMessage;

@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {

    /**
     * Waiting for at least 6 items fits both the live tab, whose first page has 10, and the
     * trending tab (5), which only ever has 6.
     */
    private static CardClickHandlers live(int tab) {
        CardClickHandlers feed = TestSupport.tab(tab);
        idleUntil("the first page", () -> feed.feedItems.size() >= 6);
        return feed;
    }

    private static RecyclerView cards(View page) {
        return page.findViewById(R.id.card_recycler_view);
    }

    private static ImageMessage item(CardClickHandlers feed, int i) {
        return (ImageMessage) feed.feedItems.get(i);
    }

    /** Binds the last card and waits for the page after it. */
    private static void bindLast(CardClickHandlers feed) {
        // The size is taken before scrolling, so the wait can tell when a new page has been
        // appended.
        int size = feed.feedItems.size();
        // Scrolling to the last index binds that card, and binding the last card is what asks for
        // the next page.
        cards(feed.getView()).scrollToPosition(size - 1);
        // The wait also ends when allLoaded is set, because an empty page adds no items and would
        // otherwise stall the loop.
        idleUntil("the next page", () -> feed.feedItems.size() > size || feed.feedAdapter.allLoaded);
    }

    @Test
    public void liveTabShowsPagesNewestFirstUntilAnEmptyPage() {
        TestSupport.startMain();
        CardClickHandlers feed = live(0);
        assertEquals(10, feed.feedItems.size());
        // The newest item comes first, so the first page starts at the highest id.
        assertEquals(1040, item(feed, 0).getId());
        View first = cards(feed.getView()).getChildAt(0);
        assertEquals(item(feed, 0).getText(), ((TextView) first.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals(feed.getString(HashTagResolver.getHashTagResId(item(feed, 0).getCategory())),
                ((TextView) first.findViewById(R.id.hashTagTextView)).getText().toString());

        bindLast(feed);
        assertEquals(20, feed.feedItems.size());
        // The second page continues directly below the first: index 10 holds 1030, ten below the
        // first page's 1040.
        assertEquals(1030, item(feed, 10).getId());
        while (!feed.feedAdapter.allLoaded) bindLast(feed);
        Set<Long> ids = new HashSet<>();
        for (Object message : feed.feedItems) ids.add(((ImageMessage) message).getId());
        // A set of 40 ids that matches a list of 40 items shows that no page was appended twice.
        assertEquals(40, ids.size());
        assertEquals(40, feed.feedItems.size());
    }

    @Test
    public void pullToRefreshReloadsFromTheStart() throws Exception {
        TestSupport.startMain();
        CardClickHandlers feed = live(0);
        bindLast(feed);
        // Pull to refresh empties the list at once, before the reloaded first page arrives.
        TestSupport.pullToRefresh(feed.getView());
        assertEquals(0, feed.feedItems.size());
        idleUntil("the first page again", () -> feed.feedItems.size() == 10);
        assertEquals(1040, item(feed, 0).getId());
    }

    @Test
    public void offlineShowsTheNoticeAndATapRetries() {
        // Going offline before the main screen starts makes the very first load fail, so the
        // notice shows instead of cards.
        TestSupport.setOnline(false);
        TestSupport.startMain();
        CardClickHandlers feed = TestSupport.tab(0);
        TextView notice = feed.getView().findViewById(R.id.loadingTextView);
        assertEquals(feed.getString(R.string.offline_notice), notice.getText().toString());
        assertEquals(0, feed.feedItems.size());
        TestSupport.setOnline(true);
        // Tapping the notice retries the load; once the page arrives, the notice is hidden.
        notice.performClick();
        idleUntil("the first page", () -> feed.feedItems.size() == 10);
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void cardTapOpensItsOwnMessageInEachFeed() {
        MainActivity activity = TestSupport.startMain();
        // Tab 0 (live) and tab 5 (trending) share the card tap path, so the same assertions hold
        // for both.
        for (int tab : new int[]{0, 5}) {
            CardClickHandlers feed = live(tab);
            // The second card is tapped, so every extra is compared with item 1 and an extra taken
            // from another card would fail.
            cards(feed.getView()).getChildAt(1).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(FullMessageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(item(feed, 1).getText(), intent.getStringExtra("msg"));
            assertEquals(item(feed, 1).getCategory(), intent.getIntExtra("tag", -1));
            assertEquals(item(feed, 1).getId(), intent.getLongExtra("msgid", -1));
            assertEquals(1, intent.getIntExtra("position", -1));
        }
    }

    @Test
    public void trendTabShowsTheTrendingThreadOnly() {
        TestSupport.startMain();
        CardClickHandlers trending = live(5);
        // One more bind on the trending tab brings an empty page, which sets allLoaded and leaves
        // its 6 items unchanged.
        bindLast(trending);
        assertTrue(trending.feedAdapter.allLoaded);
        assertEquals(6, trending.feedItems.size());
        // Every trending item has category 9, so no other thread is mixed in.
        for (Object message : trending.feedItems) assertEquals(9, ((ImageMessage) message).getCategory());
    }

    @Test
    public void savingACardMarksItLiked() {
        TestSupport.startMain();
        CardClickHandlers feed = live(0);
        View card = cards(feed.getView()).getChildAt(0);
        card.findViewById(R.id.saveMessageButton).performClick();
        // Runs pending work so the save finishes before the toast and the saved count are read.
        idle();
        assertEquals("message saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, FavoritesStore.getInstance().getSavedCount(item(feed, 0).getId()));
        assertEquals(0, FavoritesStore.getInstance().getSavedCount(item(feed, 1).getId()));
        RecyclerView list = cards(feed.getView());
        // The saved card's icon switches to the liked drawable, while its neighbour keeps the
        // plain icon.
        assertEquals(R.drawable.liked_msg, icon(list, 0));
        assertEquals(R.drawable.like_icon, icon(list, 1));
    }

    /**
     * Reads which drawable resource the save icon was created from, using Robolectric's shadow;
     * the holder must be laid out or the lookup is null.
     */
    private static int icon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.saveMessageButton2);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryButtonOpensThatCategorysMessages() {
        MainActivity activity = TestSupport.startMain();
        // The Jokes button sits on tab 2; the Intent it starts is replayed to build the category
        // screen.
        TestSupport.tab(2).getView().findViewById(R.id.homeJokes).performClick();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, nextStarted(activity)).setup().get();
        assertEquals("Jokes", category.getSupportActionBar().getTitle().toString());
        RecyclerView list = category.findViewById(R.id.card_recycler_view);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        // The category's messages load in the background, so the test polls until all 8 are
        // present.
        idleUntil("the category's messages", () -> adapter.getItemCount() == 8);
        // Jokes corresponds to category 1 for every message it shows.
        for (int i = 0; i < 8; i++) assertEquals(1, ((ImageMessage) adapter.getItem(i)).getCategory());
        list.getChildAt(0).performClick();
        assertEquals(((ImageMessage) adapter.getItem(0)).getText(), nextStarted(category).getStringExtra("msg"));
    }
}
