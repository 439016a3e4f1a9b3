/*
 * Robolectric checks of the home screen: its seven tabs and the fragment behind each, the exit
 * dialog that back raises, and where each button of the DP tab leads. Every test starts its own
 * activity through TestSupport.startMain, but tab reads go through the static
 * MainActivity.viewPager, so they see the pager of the activity started last. Started screens are
 * read with nextStarted, which takes Robolectric's recorded starts one at a time in start order.
 * So each click checked that way must start exactly one activity, or the checks after it read the
 * wrong intent.
 */
package com.bk.yoga.Activity;

import static com.bk.yoga.TestSupport.idle;
import static com.bk.yoga.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bk.yoga.TestSupport;
import com.bk.yoga.TopicCategory.TrendingFragment;
import com.bk.yoga.TopicCategory.TrendingMessagesFragment;
import com.bk.yoga.VideoFragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;
import com.parthmobisoft.marathi_sms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.CategoryIds;
import app.feed2.CardClickHandlers;
import app.feed2.HomeFragment;
import app.feed2.ShayariFragment;
import app.ui.gallery.MessageFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithSevenTitledTabsWithIcons() {
        MainActivity activity = TestSupport.startMain();
        assertEquals("मराठी मेसेज", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"लाइव्ह", "फोटो", "डीपी", "व्हिडीओ", "जोक्स", "ट्रेंड मेसेज", "ट्रेंड"};
        Class<?>[] pages = {CardClickHandlers.class, MessageFragment.class, HomeFragment.class,
                VideoListFragment.class, ShayariFragment.class, TrendingMessagesFragment.class, TrendingFragment.class};
        // The adapter is cast to FragmentPagerAdapter, so the tabs must be backed by one; what
        // getItem(i) returns is compared by class only, not as the instance on screen.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) MainActivity.viewPager.getAdapter();
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        // A non-null icon proves little, so two tabs are also traced, through Robolectric's
        // drawable shadow, to the drawable resource they were made from.
        assertEquals(R.drawable.tab_video, shadowOf(tabs.getTabAt(3).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.tab_trends, shadowOf(tabs.getTabAt(6).getIcon()).getCreatedFromResId());
        // Selecting a tab must move the pager; idle lets any work the selection posted run before
        // the position is read.
        tabs.getTabAt(4).select();
        idle();
        assertEquals(4, MainActivity.viewPager.getCurrentItem());
    }

    /**
     * Each call presses back anew and takes the newest dialog Robolectric recorded, so three calls
     * give three separate dialogs; the cast fails if back raises anything but an androidx
     * AlertDialog.
     */
    private static AlertDialog backDialog(MainActivity activity) {
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = TestSupport.startMain();
        AlertDialog dialog = backDialog(activity);
        assertEquals("Click yes to exit!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancel comes first and the positive button last, because after the positive button the
        // activity is finishing and no later step could use it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        backDialog(activity).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the store-page prefix is checked, not the package id that follows it.
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        backDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dpTabButtonsOpenTheirScreens() {
        MainActivity activity = TestSupport.startMain();
        // Index 2 is the DP tab, whose fragment the first test shows to be a HomeFragment; tab()
        // idles before returning, so the fragment's view exists when it is read.
        HomeFragment home = TestSupport.tab(2);
        // Each row holds a view id, the expected smscategory number, compared as written, and the
        // expected name; the -1 default of getIntExtra makes a missing extra fail instead of
        // matching.
        Object[][] texts = {{R.id.shayari, 3, "Shayari"}, {R.id.homeStatus, 16, "Status"}, {R.id.homeJokes, 1, "Jokes"}};
        for (Object[] button : texts) {
            home.getView().findViewById((int) button[0]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("smscategory", -1));
            assertEquals(button[2], intent.getStringExtra("name"));
        }
        // The picture buttons lead to CategoryImageList instead, and pass the id under CategoryId
        // and the label under title, so the two tables check different extra keys.
        Object[][] pictures = {{R.id.dpLove, CategoryIds.love, "Love"}, {R.id.dpJokes, CategoryIds.jokes, "Jokes"},
                {R.id.dpShayari, CategoryIds.shayari, "Shayari"}, {R.id.dpStatus, CategoryIds.status, "Status"},
                {R.id.dpFriendship, CategoryIds.friendship, "Friendship"}, {R.id.dpSad, CategoryIds.sad, "Sad"},
                {R.id.dpInspire, CategoryIds.inspire, "Inspire"}, {R.id.dpMorning, CategoryIds.morning, "Good Morning"},
                {R.id.dpNight, CategoryIds.night, "Good Night"}, {R.id.dpBirthday, CategoryIds.birthday, "Birthday"},
                {R.id.dpFunny, CategoryIds.funny, "Funny"}, {R.id.dpQuotes, CategoryIds.quotes, "Quotes"},
                {R.id.dpSport, CategoryIds.sports, "Sports"}, {R.id.dpBollywood, CategoryIds.bollywood, "Bollywood"}};
        for (Object[] button : pictures) {
            home.getView().findViewById((int) button[0]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(CategoryImageList.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("CategoryId", -1));
            assertEquals(button[2], intent.getStringExtra("title"));
        }
        // These links are checked only by substring; when a check fails, the whole URL is printed
        // as the message.
        int[] views = {R.id.statussaver, R.id.rateus, R.id.othersapp};
        String[] links = {"details?id=com.example.statussaver", "details?id=com.example.marathi_sms", "search?q="};
        for (int i = 0; i < views.length; i++) {
            home.getView().findViewById(views[i]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString(), intent.getDataString().contains(links[i]));
        }
        home.getView().findViewById(R.id.shareapp).performClick();
        // Sharing starts a chooser, and the send intent sits inside it under EXTRA_INTENT, where
        // Intent.createChooser puts it.
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Marathi messages app"));

        home.getView().findViewById(R.id.aboutus).performClick();
        Intent about = nextStarted(activity);
        // The recorded intent is replayed into a real AboutUs so that its text can be read; the
        // first child of the content frame is cast to TextView.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        TextView text = (TextView) ((ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("मराठी मेसेज\n\n"));

        // Live Photos must switch to tab 1 at once, because the pager is read with no idle in
        // between.
        home.getView().findViewById(R.id.livePhotos).performClick();
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        // tab(2) moves back to the DP tab so that its view is shown again before the click; tab 5
        // is read only after an idle.
        TestSupport.tab(2).getView().findViewById(R.id.instagramstatus).performClick();
        idle();
        assertEquals(5, MainActivity.viewPager.getCurrentItem());
    }
}
