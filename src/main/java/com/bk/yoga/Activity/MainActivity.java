/*
 * Hosts the app's main screen, a ViewPager of seven fragment tabs with titles and icons, and asks
 * for confirmation before exit. onCreate must build the pager's adapter before
 * TabLayout.setupWithViewPager creates the tabs. setupTabIcons runs after that because it looks
 * the tabs up by index. StartupTasks init and check then run, and MobileAds is initialised with
 * the app id from resources. Two helpers open external links with ACTION_VIEW Intents.
 */
package com.bk.yoga.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.bk.yoga.Support.StartupTasks;
import com.bk.yoga.TopicCategory.TrendingFragment;
import com.bk.yoga.TopicCategory.TrendingMessagesFragment;
import com.bk.yoga.VideoFragment.VideoListFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.parthmobisoft.marathi_sms.R;

import app.feed2.CardClickHandlers;
import app.feed2.HomeFragment;
import app.feed2.ShayariFragment;
import app.ui.gallery.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static, so other classes can reach the pager; it holds the pager of whichever MainActivity
     * most recently ran onCreate.
     */
    public static ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored there.
     */
    public static final int permissionRequestCode = 123;

    /**
     * Kept in the same order as the fragments added in setupViewPager, icon i going on tab i, so
     * adding or reordering a tab needs the same change here.
     */
    private int[] tabIcons = {
            R.drawable.tab_livesms,
            R.drawable.tab_photos,
            R.drawable.tab_dp,
            R.drawable.tab_video,
            R.drawable.tab_status,
            R.drawable.tab_insta,
            R.drawable.tab_trends
    };


    /**
     * The order of the addFragment calls sets each fragment's page index, and the titles become
     * the tab labels through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new CardClickHandlers(), "लाइव्ह");
        adapter.addFragment(new MessageFragment(), "फोटो");
        adapter.addFragment(new HomeFragment(), "डीपी");
        adapter.addFragment(new VideoListFragment(), "व्हिडीओ");
        adapter.addFragment(new ShayariFragment(), "जोक्स");
        adapter.addFragment(new TrendingMessagesFragment(), "ट्रेंड मेसेज");
        adapter.addFragment(new TrendingFragment(), "ट्रेंड");

        viewPager.setAdapter(adapter);
    }

    /**
     * Static and started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required. Exceptions, such as no app being able to open the link,
     * are printed and ignored.
     */
    public static void openPromoLink() {

        try {

            String url = "https://links.example/promo";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationLoader.appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from this activity; unlike openPromoLink, an exception here reaches the caller.
     */
    final void openStoreListing() {

        String url = "https://play.google.com/store/apps/details?id=com.example.marathisms";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupTabIcons() {
        // getTabAt returns the tabs that setupWithViewPager created; run before that step, or with
        // fewer than seven fragments, it would find a null tab.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);
        tabLayout.getTabAt(6).setIcon(tabIcons[6]);
    }

    @Override
    public void onBackPressed() {
        // The dialog can't be cancelled, so tapping outside or pressing back does not dismiss it;
        // the user must pick Yes, Rate or No, each handled by a listener built with this activity.
        // Back on its own never finishes the activity.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        builder.setMessage("Click yes to exit!");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));
        builder.setNeutralButton("Rate", new MainConfirmClickListener(this));
        builder.setNegativeButton("No", new MainCancelClickListener(this));

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        // init runs before check, and both are given this activity.
        StartupTasks.init(this);
        StartupTasks.check(this);

        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first entry of grantResults is read, and only when the array is non-empty.
        switch (requestCode) {
            case permissionRequestCode: {
                // The result arrays are empty when the request was interrupted
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
            }
            break;
        }
    }


    /**
     * Holds fragments and titles in two parallel lists at the same index; addFragment adds to both
     * so that getPageTitle(i) matches getItem(i).
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when no fragment
            // for that position is already attached.
            return fragments.get(position);
        }
    }
}
