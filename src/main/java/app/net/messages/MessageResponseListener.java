/*
 * Volley success callback for a message request. It passes the reply unchanged to the task that
 * created it, which does all the parsing.
 */
package app.net.messages;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands the server's reply to the task's parseResponse.
 */
class MessageResponseListener implements Response.Listener<JSONObject> {
    final MessageFetchTask task;

    MessageResponseListener(MessageFetchTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        task.parseResponse(response);
    }
}
