/*
 * An LruCache of bitmaps keyed by strings, where each entry weighs its bitmap's byte count. The
 * size limit therefore bounds the total getByteCount of the cached bitmaps.
 */
package app.feed;

import android.graphics.Bitmap;
import android.util.LruCache;

class ThumbnailCache extends LruCache<String, Bitmap> {
    final CategoryAdapter owner;

    ThumbnailCache(CategoryAdapter categoryAdapter, int maxSize) {
        super(maxSize);
        this.owner = categoryAdapter;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
