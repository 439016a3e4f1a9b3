/*
 * Routes a text or a picture by an action constant. shareMessage and handleBitmap build the
 * content, and both hand a send intent to send, which either targets WhatsApp alone or opens the
 * chooser.
 */
package com.bk.yoga.Support;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Copies or sends a message, and saves or sends a picture: to the clipboard, through the share
 * chooser, or to WhatsApp.
 */
public class ShareUtils {

    public static final int COPY = 1;
    public static final int SHARE = 2;
    public static final int WHATSAPP = 3;
    public static final int SAVE = 4;

    public static void shareMessage(Context context, String message, int type) {
        // Every type except COPY, SAVE included, sends the message as plain text.
        if (type == COPY) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message));
            Toast.makeText(context, "Message copied", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            send(context, intent, type);
        }
    }

    /**
     * SAVE stores the picture in the phone's pictures; SHARE and WHATSAPP send it as an image.
     */
    public static void handleBitmap(Context context, Bitmap bitmap, int type) {
        // Written to the media store for every type, since sending needs the returned content
        // string parsed as a Uri; the title is Marathi SMS.
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Marathi SMS", null);
        if (type != SAVE) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
            send(context, intent, type);
        }
    }

    private static void send(Context context, Intent intent, int type) {
        if (type == WHATSAPP) {
            // Limiting the intent to one package makes startActivity throw when that app is
            // missing; the toast takes the place of a crash.
            intent.setPackage("com.whatsapp");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other type, including COPY when it reaches handleBitmap, goes through the system
            // chooser.
            context.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
