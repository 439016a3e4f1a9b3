/*
 * Drives the picture grids and their buttons through the running main screen. It covers the photos
 * tab paging with its Load more button and pull to refresh, zooming a picture, sharing, WhatsApp
 * and saving behind the storage permission, a category picture list online and offline, and the
 * trending and video tabs. The helpers poll the fragment's items list, its noMoreItems flag and
 * the image views' drawables, because pages and images load in the background.
 */
package app.ui.gallery;

import static com.bk.yoga.TestSupport.idle;
import static com.bk.yoga.TestSupport.idleUntil;
import static com.bk.yoga.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bk.yoga.Activity.CategoryImageList;
import com.bk.yoga.Activity.MainActivity;
import com.bk.yoga.Support.PermissionUtils;
import com.bk.yoga.TestSupport;
import com.bk.yoga.zoom.ZoomActivity;
import com.parthmobisoft.marathi_sms.R;
import com.theartofdev.fastimageloader.target.TargetImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    /**
     * Waits only for the first pictures to arrive, since page sizes differ between tabs.
     */
    private static MessageFragment pictures(int tab) {
        MessageFragment grid = TestSupport.tab(tab);
        idleUntil("the first pictures", () -> grid.items.size() > 0);
        return grid;
    }

    private static List<Long> ids(List<Object> items) {
        List<Long> ids = new ArrayList<>();
        for (Object item : items) ids.add(((ImageItem) item).getId());
        return ids;
    }

    /**
     * The image loads asynchronously, so the test waits until a drawable is set before it reads
     * the URL or taps.
     */
    private static TargetImageView picture(RecyclerView grid, int position) {
        TargetImageView image = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pictureImageView);
        idleUntil("the picture", () -> image.getDrawable() != null);
        return image;
    }

    /** Scrolls to the end until an empty page comes; every picture is then in the grid. */
    private static void pageToTheEnd(MessageFragment photos) {
        // Each pass records the size, scrolls to the last picture to trigger the next page, and
        // waits until the list grows or an empty page sets noMoreItems.
        while (!photos.noMoreItems) {
            int size = photos.items.size();
            photos.recyclerView.scrollToPosition(size - 1);
            idleUntil("more pictures", () -> photos.items.size() > size || photos.noMoreItems);
        }
        // Once paging stops, every id from 2001 to 2015 must be present, so no page was skipped.
        for (long id = 2001; id <= 2015; id++) assertTrue(ids(photos.items).contains(id));
    }

    @Test
    public void photosTabShowsPicturesAndLoadsMore() throws Exception {
        TestSupport.startMain();
        MessageFragment photos = pictures(1);
        // Pictures arrive newest first.
        assertEquals(List.of(2015L, 2014L, 2013L, 2012L, 2011L, 2010L), ids(photos.items).subList(0, 6));
        assertEquals(((ImageItem) photos.items.get(0)).getImageUrl(), picture(photos.recyclerView, 0).getUrl());

        // the grid's own prefetch of the page after 2006 counts as asked, so only Load more fetches it
        photos.adapter.prefetchedId = 2006;
        photos.recyclerView.scrollToPosition(photos.items.size() - 1);
        // the last picture bound: Load more offers the page after it
        idleUntil("the Load more id", () -> photos.lastId == 2006);
        // The offered id is read before tapping, because lastId can change once the next page
        // lands.
        long after = photos.lastId;
        photos.loadMoreButton.performClick();
        // While the page is fetching, the button shows its loading label; the wait below ends when
        // the Load more label returns.
        assertEquals("लोड होत आहे...", photos.loadMoreButton.getText().toString());
        idleUntil("the page after " + after, () -> photos.loadMoreButton.getText().toString().equals("आजून लोड करा"));
        // The fetched page continues just below the offered id: after 2006 comes 2005.
        assertTrue(ids(photos.items).contains(after - 1));
        pageToTheEnd(photos);

        // after a pull to refresh, the grid pages to the end again
        TestSupport.pullToRefresh(photos.getView());
        idleUntil("the first page again", () -> photos.items.size() > 0);
        pageToTheEnd(photos);
    }

    @Test
    public void pictureButtonsZoomAndSendWithPermission() {
        MainActivity activity = TestSupport.startMain();
        MessageFragment photos = pictures(1);
        TargetImageView image = picture(photos.recyclerView, 0);
        View row = photos.recyclerView.findViewHolderForAdapterPosition(0).itemView;

        image.performClick();
        // Tapping a picture starts the zoom screen with the picture's URL in the "url" extra.
        Intent zoom = nextStarted(activity);
        assertEquals(image.getUrl(), zoom.getStringExtra("url"));
        ZoomActivity screen = Robolectric.buildActivity(ZoomActivity.class, zoom).setup().get();
        // ZoomActivity builds its view in code, so the first child of the content frame is its
        // image view.
        TargetImageView full = (TargetImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(image.getUrl(), full.getUrl());

        ShadowActivity shadow = shadowOf(activity);
        // The earlier request is kept so assertNotSame proves the share tap made a new one.
        Object before = shadow.getLastRequestedPermission();
        row.findViewById(R.id.imageShareButton).performClick();
        // Without the storage permission, sharing asks for it; Robolectric records the request as
        // a started REQUEST_PERMISSIONS activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertNotSame(before, asked);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(MainActivity.permissionRequestCode, asked.requestCode);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a picture that hasn't loaded yet is neither sent nor saved
        View loading = photos.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        ((ImageView) loading.findViewById(R.id.pictureImageView)).setImageDrawable(null);
        for (int button : new int[] {R.id.imageShareButton, R.id.imageWhatsAppButton, R.id.imageSaveButton}) {
            loading.findViewById(button).performClick();
        }
        // None of the three buttons started anything or inserted a row for the unloaded picture.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        row.findViewById(R.id.imageShareButton).performClick();
        // Sharing goes through a chooser, which wraps the image share Intent in EXTRA_INTENT.
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        row.findViewById(R.id.imageWhatsAppButton).performClick();
        Intent whatsApp = nextStarted(activity);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.hasExtra(Intent.EXTRA_STREAM));
        // The insert count is taken before saving, so the new insert sits at index saved.
        int saved = shadowOf(activity.getContentResolver()).getInsertStatements().size();
        row.findViewById(R.id.imageSaveButton).performClick();
        assertEquals(saved + 1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(saved).getUri());
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionIsAskedOnlyFromAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // With the Application rather than an Activity, check reports the grant state: false
        // before the grant, true after.
        assertFalse(PermissionUtils.check(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.check(app));
    }

    @Test
    public void categoryPicturesAndOfflineToast() {
        MainActivity activity = TestSupport.startMain();
        // The category button sits on tab 2 and starts the category picture list.
        TestSupport.tab(2).getView().findViewById(R.id.dpLove).performClick();
        Intent love = nextStarted(activity);
        CategoryImageList list = Robolectric.buildActivity(CategoryImageList.class, love).setup().get();
        RecyclerView grid = list.findViewById(R.id.card_recycler_view);
        // The category has two pictures, listed newest file first: pic02, then pic01.
        idleUntil("the category's pictures", () -> grid.getAdapter().getItemCount() == 2);
        assertTrue(picture(grid, 0).getUrl().endsWith("/files/pic02.png"));
        assertTrue(picture(grid, 1).getUrl().endsWith("/files/pic01.png"));

        // Going offline only after the first screen lets a second screen built from the same
        // Intent show the offline toast at once.
        TestSupport.setOnline(false);
        CategoryImageList offline = Robolectric.buildActivity(CategoryImageList.class, love).setup().get();
        assertEquals("आपका इन्टरनेट कनेक्शन चेक कीजिये", ShadowToast.getTextOfLatestToast());
        idle();
        // After idling, the offline screen's list is still empty.
        assertEquals(0, ((RecyclerView) offline.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void trendAndVideoTabsShowWhatTheServerLists() {
        MainActivity activity = TestSupport.startMain();
        MessageFragment trend = pictures(6);
        // The trending tab lists three pictures, newest first.
        idleUntil("every trending picture", () -> trend.items.size() == 3);
        assertEquals(List.of(2015L, 2014L, 2013L), ids(trend.items));

        // The video tab's root view is itself the ListView.
        ListView videos = (ListView) TestSupport.tab(3).getView();
        idleUntil("the videos", () -> videos.getAdapter().getCount() == 3);
        assertEquals("paaus.mp4", videos.getAdapter().getItem(0));
        // Tapping a video opens an ACTION_VIEW Intent with a video MIME type for the file's URL.
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        Intent play = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue(play.getDataString().endsWith("/files/paaus.mp4"));
    }
}
