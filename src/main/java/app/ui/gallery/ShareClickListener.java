package app.ui.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bk.yoga.Activity.ApplicationLoader;

/**
 * Share button handler for one picture row: counts the press toward the adapter's interstitial
 * cadence, then passes the loaded bitmap to shareImage.
 */
class ShareClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageAdapter.ImageViewHolder holder;

    ShareClickListener(MessageAdapter adapter, MessageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.clickCount++;

        // Counted before the bitmap check, so presses on a row whose picture has not loaded still
        // count toward the ad.
        if (adapter.clickCount % 2 == 0) ApplicationLoader.showInterstitialAd();

        // Nothing to share until the picture has loaded as a bitmap.
        if (!(holder.image.getDrawable() instanceof BitmapDrawable)) return;
        BitmapDrawable drawable = (BitmapDrawable) holder.image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        adapter.shareImage(bitmap);
    }
}
