/*
 * Checks which message id the feed adapter and the gallery adapter report when their last row
 * binds, since the next page is fetched after that id. Each helper fills an adapter with
 * consecutive ids, cards from 100 and pictures from 200, and binds one position. A listener
 * records the calls: asked holds page requests and loads holds the gallery's load-more ids. JUnit
 * makes a new instance for each test, so these lists start empty in every test.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.ImageMessage;
import app.ui.gallery.ImageItem;

/**
 * The id a page is asked after: the last item's, or the one before it when the last index is a
 * multiple of 6.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingIdTest {

    /**
     * Both helpers share this list, so each one clears it before its own bind.
     */
    private final List<Long> asked = new ArrayList<>();

    /**
     * Returns the id the card adapter asks after when its last card binds, or -1 when it asks
     * nothing. For example, 10 cards have ids 100 to 109; binding index 9 asks after 109.
     */
    private long cardsAskAfter(int count, boolean allLoaded) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageMessage message = new ImageMessage();
            message.setId(100 + i);
            message.setText("संदेश " + i);
            items.add(message);
        }
        MessageAdapter adapter = new MessageAdapter(items, RuntimeEnvironment.getApplication(), 0, 1);
        adapter.allLoaded = allLoaded;
        adapter.setListener(new MessageAdapter.MessageListener() {
            public void onNextPageRequest(long messageId, boolean refresh) {
                asked.add(messageId);
            }

            public void onNextAdRequest(long messageId, boolean refresh) {
            }

            public void onRefresh() {
            }
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Cleared just before the bind, so only requests made by binding the last card count.
        asked.clear();
        adapter.onBindViewHolder(holder, count - 1);
        // The first request is the one checked; -1 cannot be a real id here because ids start at
        // 100.
        return asked.isEmpty() ? -1 : asked.get(0);
    }

    private final List<Long> loads = new ArrayList<>();

    /** Binds the picture at the position count times over. */
    private void bindPicture(int count, int position, int times) {
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageItem item = new ImageItem();
            item.setId(200 + i);
            items.add(item);
        }
        app.ui.gallery.MessageAdapter adapter = new app.ui.gallery.MessageAdapter(RuntimeEnvironment.getApplication(), items);
        adapter.setListener(new app.ui.gallery.MessageAdapter.AdapterListener() {
            public void onPageReady(long pageId, boolean next) {
                asked.add(pageId);
            }

            public void onLoadMore(long id) {
                loads.add(id);
            }
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Binding the same holder several times checks that the load-more call fires once per
        // position, not once per bind; loads is never cleared because each test starts with a new
        // list.
        for (int i = 0; i < times; i++) adapter.onBindViewHolder(holder, position);
    }

    private long picturesAskAfter(int count) {
        asked.clear();
        bindPicture(count, count - 1, 1);
        // Throws if binding the last picture made no onPageReady call, so a missing request fails
        // the test instead of returning a default.
        return asked.get(0);
    }

    @Test
    public void lastCardAsksAfterItsIdStepsBackAtMultiplesOf6AndStopsWhenAllLoaded() {
        assertEquals(109, cardsAskAfter(10, false));
        // 13 cards put the last card at index 12, a multiple of 6, so the request steps back to
        // index 11, whose id is 111.
        assertEquals(111, cardsAskAfter(13, false));
        // With allLoaded set, binding the last card makes no request, so the helper returns -1.
        assertEquals(-1, cardsAskAfter(10, true));
    }

    @Test
    public void lastPictureOffersItsIdAndStepsBackAtMultiplesOf6() {
        assertEquals(209, picturesAskAfter(10));
        // 7 pictures put the last at index 6, a multiple of 6, so the offered id is that of index
        // 5, which is 205.
        assertEquals(205, picturesAskAfter(7));
    }

    @Test
    public void thirdLastPictureAsksForTheNextPageOnceHoweverOftenItBinds() {
        // With 10 pictures, position 7 is third from last; its single load-more call carries the
        // last id, 209.
        bindPicture(10, 7, 3);
        assertEquals(List.of(209L), loads);
    }
}
