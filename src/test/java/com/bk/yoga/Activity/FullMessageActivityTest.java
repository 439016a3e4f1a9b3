/*
 * Checks the full message screen. It shows the message from the "msg" extra with a hashtag and
 * background chosen from the other extras, and copies, shares or sends the message to WhatsApp.
 * Each test builds the activity from an Intent, and message() gives the base Intent that carries
 * only the text.
 */
package com.bk.yoga.Activity;

import static com.bk.yoga.TestSupport.idle;
import static com.bk.yoga.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.parthmobisoft.marathi_sms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.HashTagResolver;

@RunWith(RobolectricTestRunner.class)
public class FullMessageActivityTest {

    private static final String MESSAGE = "गणपती बाप्पा मोरया!";

    private static FullMessageActivity open(Intent intent) {
        return Robolectric.buildActivity(FullMessageActivity.class, intent).setup().get();
    }

    private static Intent message() {
        // Only "msg" is set here; tests add "tag", "msgid" and "position" when they need them.
        return new Intent(RuntimeEnvironment.getApplication(), FullMessageActivity.class).putExtra("msg", MESSAGE);
    }

    private static int background(FullMessageActivity activity) {
        // Reads the message view's background color, which the screen sets as a plain
        // ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.messageTextView).getBackground()).getColor();
    }

    @Test
    public void showsTheMessageAndCopiesSharesAndSendsIt() {
        // With tag 1 and position 3, the hashtag is the jokes tag and the background is back_2.
        FullMessageActivity activity = open(message().putExtra("tag", 1).putExtra("msgid", 1002L).putExtra("position", 3));
        assertEquals(MESSAGE, ((TextView) activity.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals("#विनोद", ((TextView) activity.findViewById(R.id.hashTagTextView)).getText().toString());
        assertEquals(activity.getColor(R.color.back_2), background(activity));

        // The like button copies the message to the clipboard and shows a copy toast.
        activity.findViewById(R.id.likeMessageButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MESSAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.shareMessageButton).performClick();
        // Sharing goes through a chooser, which holds the text share Intent in EXTRA_INTENT.
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MESSAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.whatsMessageButton).performClick();
        Intent whatsApp = nextStarted(activity);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(MESSAGE, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        // Back finishes the screen rather than leaving it open.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingExtrasGiveTheGeneralHashtagAndFirstBackground() {
        FullMessageActivity activity = open(message());
        // Without extras, the general hashtag and the back_1 background are used.
        assertEquals("#मराठी", ((TextView) activity.findViewById(R.id.hashTagTextView)).getText().toString());
        assertEquals(activity.getColor(R.color.back_1), background(activity));
        assertEquals(R.string.tag_status, HashTagResolver.getHashTagResId(16));
        // An unknown category such as 42 falls back to the general tag.
        assertEquals(R.string.tag_general, HashTagResolver.getHashTagResId(42));
    }

    @Test
    public void whatsAppMissingIsSaid() {
        // Makes Robolectric throw ActivityNotFoundException for Intents that no installed activity
        // handles, so the WhatsApp Intent fails and the screen shows its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FullMessageActivity activity = open(message());
        activity.findViewById(R.id.whatsMessageButton).performClick();
        idle();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }
}
