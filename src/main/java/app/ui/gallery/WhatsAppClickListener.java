package app.ui.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bk.yoga.Activity.ApplicationLoader;

/**
 * WhatsApp button handler for one picture row: counts the press toward the shared interstitial
 * cadence, then hands the loaded bitmap to shareToWhatsApp.
 */
class WhatsAppClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageAdapter.ImageViewHolder holder;

    WhatsAppClickListener(MessageAdapter adapter, MessageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.clickCount++;

        if (adapter.clickCount % 2 == 0) ApplicationLoader.showInterstitialAd();

        // Nothing to send until the picture has loaded as a bitmap.
        if (!(holder.image.getDrawable() instanceof BitmapDrawable)) return;
        BitmapDrawable drawable = (BitmapDrawable) holder.image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        // Unlike the save and share paths, shareToWhatsApp also sets the adapter's sharePending to
        // true.
        adapter.shareToWhatsApp(bitmap);
    }
}
