package com.bk.yoga.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.j.a.y;

import com.bk.yoga.Support.StartupTasks;
import com.bk.yoga.TopicCategory.TrendingFragment;
import com.bk.yoga.TopicCategory.TrendingMessagesFragment;
import com.bk.yoga.VideoFragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;
import com.parthmobisoft.marathi_sms.R;

import app.feed2.CardClickHandlers;
import app.feed2.HomeFragment;
import app.feed2.ShayariFragment;
import app.ui.gallery.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: seven fragment tabs in a ViewPager, tab icons, an exit dialog, and ad SDK setup.
 */
public class MainActivity extends androidx.appcompat.app.m {

    /**
     * Static, so it is shared across instances, and each onCreate overwrites it.
     */
    public static ViewPager viewPager;
    private TabLayout tabLayout;
    public final int permissionRequestCode = 123;

    /**
     * Icons are applied by index, so icon i goes on tab i. The order here must follow the add
     * order in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.tab_livesms,
            R.drawable.tab_photos,
            R.drawable.tab_dp,
            R.drawable.tab_trends,
            R.drawable.tab_status,
            R.drawable.tab_insta,
            R.drawable.tab_video
    };


    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(e());

        // The add order fixes tab positions 0 to 6. setupTabIcons assumes exactly seven tabs.
        adapter.addFragment(new CardClickHandlers(), "लाइव्ह");
        adapter.addFragment(new MessageFragment(), "फोटो");
        adapter.addFragment(new HomeFragment(), "डीपी");
        adapter.addFragment(new VideoListFragment(), "व्हिडीओ");
        adapter.addFragment(new ShayariFragment(), "जोक्स");
        adapter.addFragment(new TrendingMessagesFragment(), "ट्रेंड मेसेज");
        adapter.addFragment(new TrendingFragment(), "ट्रेंड");

        viewPager.setAdapter(adapter);
    }

    public static void openPromoLink() {

        try {

            // Started from the application context rather than an activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is required. A failure to start is printed.
            String url = "https://links.example/promo";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationLoader.appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openStoreListing() {

        String url = "https://play.google.com/store/apps/details?id=com.example.marathisms";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupTabIcons() {
        tabLayout.b(0).b(tabIcons[0]);
        tabLayout.b(1).b(tabIcons[1]);
        tabLayout.b(2).b(tabIcons[2]);
        tabLayout.b(3).b(tabIcons[3]);
        tabLayout.b(4).b(tabIcons[4]);
        tabLayout.b(5).b(tabIcons[5]);
        tabLayout.b(6).b(tabIcons[6]);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. Closing or staying is left to the dialog's listeners.
        androidx.appcompat.app.l.a builder = new androidx.appcompat.app.l.a(this);
        builder.b("Exit Application?");
        builder.a("Click yes to exit!");
        builder.a(false);
        builder.c("Yes", new ExitConfirmListener(this));
        builder.b("Rate", new MainConfirmClickListener(this));
        builder.a("No", new MainCancelClickListener(this));

        androidx.appcompat.app.l alert = builder.a();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so the tabs are built from its titles.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, and the fixed indices 0 to 6 need seven pages.
        setupTabIcons();

        StartupTasks.init(this);
        StartupTasks.check(this);

        com.google.android.gms.ads.h.a(this, getString(R.string.admob_app_id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Usable as a case label because a final int field with a literal initializer is a
            // compile-time constant.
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
     * Keeps fragments and titles in parallel lists. Position i returns fragment i and title i.
     */
    class TabPagerAdapter extends y {

        private final List<b.j.a.h> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(b.j.a.n fm) {
            super(fm);
        }

        @Override
        public int a() {
            return fragments.size();
        }

        @Override
        public CharSequence a(int position) {
            return titles.get(position);
        }

        /**
         * The only place either list grows. Both are appended together, so they stay the same
         * length.
         */
        public void addFragment(b.j.a.h fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public b.j.a.h c(int position) {
            return fragments.get(position);
        }
    }
}
