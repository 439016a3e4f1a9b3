/*
 * Shared helpers for the Robolectric tests. They step the main looper in small slices of time,
 * start the home screen, and reach its tabs through the static MainActivity.viewPager. They also
 * fake a pull-to-refresh and the network state, and read started intents and app assets.
 */
package com.bk.yoga;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bk.yoga.Activity.MainActivity;
import com.parthmobisoft.marathi_sms.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Idles the main looper; starts the home screen and reaches its tabs.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs what is due on the main looper, a frame ahead. */
    public static void idle() {
        // Moves the looper's clock forward 20 ms and runs what falls due by then, so a task posted
        // with a 50 ms delay runs on the third call, at 60 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time: each pass moves the looper 20 ms and
        // sleeps 10 ms for real, so work on other threads can progress, and the loop makes at most
        // about 1,000 passes. The condition is checked before the deadline, so it can still pass
        // on the last pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out: " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Switches the home screen to the tab and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(int index) {
        // Callers use the returned fragment's view, so getItem must give back the fragment the
        // pager shows; a wrong T fails only where the caller assigns the result.
        MainActivity.viewPager.setCurrentItem(index);
        idle();
        return (T) ((FragmentPagerAdapter) MainActivity.viewPager.getAdapter()).getItem(index);
    }

    /** Pulls the screen's list down, as a user does to refresh it. */
    public static void pullToRefresh(View screen) throws Exception {
        // Reads the private listener by reflection and calls onRefresh on it directly, so the
        // spinner's own refreshing state is left unchanged; a screen without R.id.swiperefresh
        // makes Field.get throw a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swiperefresh))).onRefresh();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi network; offline leaves no active network, so
        // getActiveNetworkInfo then gives null.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static Intent nextStarted(Activity activity) {
        // Removes and returns the oldest start Robolectric recorded, so successive calls read the
        // starts in order; when none is left, the test fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    public static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
