package app.ui.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bk.yoga.Activity.ApplicationLoader;

/**
 * Save button handler for one picture row: counts the press toward the shared interstitial
 * cadence, then saves the row's loaded bitmap through the adapter and shows a confirmation toast.
 */
class SaveClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageAdapter.ImageViewHolder holder;

    SaveClickListener(MessageAdapter adapter, MessageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.clickCount++;

        // clickCount is shared with the share and WhatsApp buttons, so a share press followed by a
        // save press shows the ad on the save.
        if (adapter.clickCount % 2 == 0) ApplicationLoader.showInterstitialAd();

        // Nothing to save until the picture has loaded as a bitmap.
        if (!(holder.image.getDrawable() instanceof BitmapDrawable)) return;
        BitmapDrawable drawable = (BitmapDrawable) holder.image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        adapter.saveImage(bitmap);

        Toast.makeText(adapter.context, "Photo saved", Toast.LENGTH_LONG).show();
    }
}
