/*
 * Volley error callback for a message request. It only logs the error under tag "e" and calls
 * nothing on the task.
 */
package app.net.messages;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed message request.
 */
class MessageErrorListener implements Response.ErrorListener {
    final MessageFetchTask task;

    MessageErrorListener(MessageFetchTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("e", "Message request failed: " + error);
    }
}
