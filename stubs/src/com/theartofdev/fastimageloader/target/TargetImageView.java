// Stand-in for the image-loader library's view (that library is not served): an ImageView that
// fetches its picture through Volley's ImageRequest.
package com.theartofdev.fastimageloader.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

/**
 * loadImage remembers the URL and shows the picture once it arrives; a newer load cancels the
 * older one, so a recycled view shows only its latest picture. The spec key is not used here.
 */
public class TargetImageView extends ImageView implements Response.Listener<Bitmap>, Response.ErrorListener {

    private static RequestQueue queue;
    private static Context queueContext;

    private String url;
    private ImageRequest request;

    public TargetImageView(Context context) {
        super(context);
    }

    public TargetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUrl() {
        return url;
    }

    public void loadImage(String url, String specKey) {
        this.url = url;
        if (request != null) {
            request.cancel();
        }
        Context app = getContext().getApplicationContext();
        if (queue == null || queueContext != app) {
            queue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        // Sizes of 0 and 0 make Volley decode the picture at full size, where the library would
        // size it by the spec.
        request = new ImageRequest(url, this, 0, 0, ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, this);
        queue.add(request);
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TargetImageView", "Image failed: " + url, error);
    }
}
