/*
 * Renders the home screen to a PNG from inside a Robolectric test: native graphics mode makes
 * drawing produce real pixels, and the qualifiers fix a 360 by 640 dp xhdpi screen.
 */
package com.bk.yoga;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bk.yoga.Activity.MainActivity;
import com.parthmobisoft.marathi_sms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the message-server stand-in, launches the app, waits for the
 * Live tab's cards and writes target/screenshot.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.card_recycler_view);
        // The Live tab's cards arrive asynchronously, so the looper is stepped until the list has
        // a child, and the run fails after ten seconds.
        TestSupport.idleUntil("the Live tab's cards", () -> cards.getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi one dp is two pixels, so a
        // window of 360 by 640 dp gives 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws; PNG ignores the
        // quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: target/screenshot.png (" + cards.getAdapter().getItemCount() + " cards)");
    }
}
