/*
 * Posts a JSON request to the image-list address on the app's shared Volley queue. When the reply
 * reports success, each entry becomes an ImageItem with id and url for the callback. The task is
 * its own response and error listener, and Volley delivers both on the main thread.
 */
package app.net.messages;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bk.yoga.Activity.ApplicationLoader;
import com.parthmobisoft.marathi_sms.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.gallery.ImageItem;

/**
 * Loads one page of pictures (types 2 and 4) or videos (VIDEO_TYPE) of a category, after lastId,
 * and gives the callback a list of ImageItem on the main thread.
 */
public class MessageLoadTask implements Response.Listener<JSONObject>, Response.ErrorListener {

    public static final int VIDEO_TYPE = 6;

    private final Activity activity;
    private final long lastId;
    private final int categoryId;
    private final int type;
    private MessageLoadCallback callback;

    public MessageLoadTask(Activity activity, long lastId, int categoryId, int type, String tag) {
        this.activity = activity;
        this.lastId = lastId;
        this.categoryId = categoryId;
        this.type = type;
    }

    public interface MessageLoadCallback {
        void onMessagesLoaded(ArrayList<Object> messages);
    }

    public void setListener(MessageLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Queues the request; the reply comes to the callback.
     */
    public void execute() {
        try {
            JSONObject request = new JSONObject();
            // Keys did, cid and type carry lastId, categoryId and type; lastId 0 asks for the
            // first page.
            request.put("did", lastId);
            request.put("cid", categoryId);
            request.put("type", type);
            // The address is MessageFetchTask's base plus the getImageList string resource, so
            // both tasks share one host.
            String url = MessageFetchTask.baseUrl + activity.getResources().getString(R.string.getImageList);
            ApplicationLoader.requestQueue.add(new JsonObjectRequest(Request.Method.POST, url, request, this, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a reply with "error" 0 reaches the callback.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            // Any other error value drops the reply with no callback; an empty data array still
            // calls back with an empty list.
            if (response.getInt("error") == 0) {
                JSONArray data = response.getJSONArray("data");
                ArrayList<Object> items = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    ImageItem item = new ImageItem();
                    // A missing id or url throws, and the catch below drops the whole page, not
                    // just that entry.
                    item.setId(data.getJSONObject(i).getLong("id"));
                    item.setImageUrl(data.getJSONObject(i).getString("url"));
                    items.add(item);
                }
                // setListener is optional; without a callback the parsed items are discarded.
                if (callback != null) callback.onMessagesLoaded(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("e", "Picture request failed: " + error);
    }
}
