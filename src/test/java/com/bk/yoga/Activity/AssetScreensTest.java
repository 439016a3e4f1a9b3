/*
 * Checks the screens that show messages read from bundled text files. The jokes tab's grid opens
 * either a paged detail screen or a status list, depending on the position tapped. Each screen's
 * type extra selects a file, and the file is split into trimmed, non-empty pieces. The pieces are
 * compared with the file text read through TestSupport.asset.
 */
package com.bk.yoga.Activity;

import static com.bk.yoga.TestSupport.asset;
import static com.bk.yoga.TestSupport.idle;
import static com.bk.yoga.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bk.yoga.TestSupport;
import com.parthmobisoft.marathi_sms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.feed.TextAdapter;
import app.feed2.ShayariFragment;

@RunWith(RobolectricTestRunner.class)
public class AssetScreensTest {

    /**
     * Opens the paged detail screen for a type, with a fixed title so the page counter can be
     * checked.
     */
    private static DetailActivity detail(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("SELECTED_TYPE", type).putExtra("TITLE", "विनोद");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * Builds the status screen, runs pending work so its list is filled, and returns that list.
     */
    private static RecyclerView statuses(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Status_Detail_Activity.class)
                .putExtra("SELECTED_TYPE", type).putExtra("TITLE", "स्टेटस");
        Status_Detail_Activity activity = Robolectric.buildActivity(Status_Detail_Activity.class, intent).setup().get();
        idle();
        return activity.findViewById(R.id.my_recycler_view);
    }

    private static void click(DetailActivity activity, String word) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text that contains the word, ignoring case; the first match is
        // tapped, and the tap's work is run.
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    /** Every message is a trimmed, non-empty piece of the file, without the separator. */
    private static void assertPiecesOf(String file, int count, List<?> messages) throws Exception {
        String text = asset(file);
        // The file name is used as the assertion message, so a failure names the file.
        assertEquals(file, count, messages.size());
        for (Object message : messages) {
            String piece = (String) message;
            assertTrue(file + ": " + piece, text.contains(piece));
            // A piece holding a separator means the split missed it; an empty piece means two
            // separators sat next to each other.
            assertFalse(piece.isEmpty() || piece.contains(":::") || piece.contains(";;;"));
            assertEquals(piece.trim(), piece);
        }
    }

    /**
     * Reads only the rows currently attached to the list, which can be fewer than the adapter's
     * items.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.messageTextview)).getText().toString());
        }
        return rows;
    }

    @Test
    public void jokesTabOpensDetailAndStatusScreens() {
        MainActivity activity = TestSupport.startMain();
        ShayariFragment jokes = TestSupport.tab(4);
        RecyclerView grid = jokes.getView().findViewById(R.id.my_recycler_view);
        // Grid position 2 opens the detail screen with type 2 and the jokes title.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("SELECTED_TYPE", -1));
        assertEquals("विनोद", intent.getStringExtra("TITLE"));

        // Position 18 must be scrolled into view first, or its holder lookup returns null.
        grid.scrollToPosition(18);
        idle();
        grid.findViewHolderForAdapterPosition(18).itemView.performClick();
        intent = nextStarted(activity);
        assertEquals(Status_Detail_Activity.class.getName(), intent.getComponent().getClassName());
        // From position 18 the grid opens the status screen instead, passing the position as the
        // type.
        assertEquals(18, intent.getIntExtra("SELECTED_TYPE", -1));
    }

    @Test
    public void detailPagesThroughTheTypeMessages() throws Exception {
        DetailActivity activity = detail(2);
        assertPiecesOf("2.txt", 5, activity.messages);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Going back on the first page stays at index 0.
        click(activity, "मागे");
        assertEquals(0, pager.getCurrentItem());
        click(activity, "पुढे");
        assertEquals(1, pager.getCurrentItem());
        // The title shows a 1-based page number out of the total, so index 1 reads 2/5.
        assertEquals("विनोद - 2/5", activity.getSupportActionBar().getTitle().toString());
        // Five more taps from index 1 would pass the end, but the pager stops at the last index,
        // 4.
        for (int i = 0; i < 5; i++) click(activity, "पुढे");
        assertEquals(4, pager.getCurrentItem());

        // The last page's message is what the copy, share and WhatsApp buttons must send.
        String shown = (String) activity.messages.get(4);
        click(activity, "कॉपी");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, "शेअर");
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, "WhatsApp");
        Intent whatsApp = nextStarted(activity);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(shown, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void statusListCopiesSharesAndSends() throws Exception {
        RecyclerView list = statuses(18);
        assertEquals(5, list.getAdapter().getItemCount());
        Status_Detail_Activity activity = (Status_Detail_Activity) list.getContext();
        // Only the page pattern is checked, since which status is current is not fixed.
        assertTrue(activity.getSupportActionBar().getTitle().toString().matches("स्टेटस - \\d/5"));
        View row = list.getChildAt(0);
        String status = ((TextView) row.findViewById(R.id.messageTextview)).getText().toString();
        assertTrue(asset("status_other.txt").contains(status));

        row.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.shareButton).performClick();
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(status, share.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.whatsAppButton).performClick();
        assertEquals("com.whatsapp", nextStarted(activity).getPackage());

        // an ad entry gets the ad container row, with the ad inside
        com.google.android.gms.ads.NativeExpressAdView ad = new com.google.android.gms.ads.NativeExpressAdView(activity);
        // A list holding one status and one ad view makes row 1 the ad container.
        list.setAdapter(new TextAdapter(new ArrayList<>(List.of(status, ad)), activity));
        idle();
        assertEquals(ad, ((ViewGroup) list.getChildAt(1)).getChildAt(0));
    }

    @Test
    public void typesMapToTheirFiles() throws Exception {
        // Each pair maps a type to its file. The mapping is not a fixed offset, and the unknown
        // type 99 falls back to 17.txt.
        Object[][] detail = {{0, "1.txt"}, {1, "3.txt"}, {14, "16.txt"}, {15, "17.txt"}, {16, "filmy.txt"},
                {17, "viral.txt"}, {99, "17.txt"}};
        for (Object[] type : detail) {
            assertPiecesOf((String) type[1], 5, detail((int) type[0]).messages);
        }
        // The third column is the adapter's item count; mhani.txt yields 6 statuses, the others 5.
        Object[][] status = {{6, "swarajya_status.txt", 5}, {12, "mhani.txt", 6}, {14, "status_other.txt", 5},
                {99, "status_other.txt", 5}};
        for (Object[] type : status) {
            RecyclerView list = statuses((int) type[0]);
            assertEquals(type[2], list.getAdapter().getItemCount());
            // The child count is passed as the expected count, because rows reads only the rows
            // that are laid out.
            assertPiecesOf((String) type[1], list.getChildCount(), rows(list));
        }
    }
}
