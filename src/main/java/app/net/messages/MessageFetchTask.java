/*
 * Fetches one page of messages for a thread and hands the list to a MessagesListener.
 * doInBackground only builds a JSON body and enqueues a Volley POST on
 * ApplicationLoader.requestQueue, with response and error listeners built around this task. If
 * that throws, it runs fetchFallback on the worker thread instead, which parses a differently
 * shaped reply through parseMessages. parseResponse handles the Volley-style reply and notifies
 * the listener itself, while onPostExecute notifies only when loaded is already set. Both paths
 * write the same messages, loaded and errorMessage fields.
 */
package app.net.messages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import com.bk.yoga.Activity.ApplicationLoader;
import com.parthmobisoft.marathi_sms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ImageMessage;
import app.model.TextMessage;

public class MessageFetchTask extends AsyncTask<Void, Void, String> {

    private long lastId;
    private int threadId;
    /**
     * Set true only after a parse completes, so a failed parse never reaches the delivery in
     * onPostExecute.
     */
    private boolean loaded = false;
    private Activity activity;
    private ArrayList<Object> messages;
    private MessagesListener listener;
    private String errorMessage;
    private ProgressDialog progressDialog;
    private String requestTag;

    /**
     * Read once when the class loads; the api.base system property overrides the default. The
     * value is joined directly to the getMessageList string, so any separator must come from one
     * of the two.
     */
    static String baseUrl = System.getProperty("api.base", "https://api.example:8443/");

    public MessageFetchTask(Activity activity, long lastId, int threadId, String requestTag) {
        this.activity = activity;
        this.lastId = lastId;
        this.threadId = threadId;
        this.requestTag = requestTag;
    }

    /**
     * Reads the fallback reply, a message array of objects with m and id fields, into TextMessage
     * items. An empty array is recorded as an error rather than an empty page, so loaded stays
     * false; parse or cast failures are recorded the same way.
     */
    private void parseMessages(String responseString) {
        try {
            JSONObject messageResponse = new JSONObject(responseString);
            JSONArray messageArray = (JSONArray) messageResponse.get("message");
            if (messageArray.length() == 0) {
                setError("Concurrent verifications to the same number are not allowed");
            } else {
                messages = new ArrayList<>();
                int i = 0;
                while (i < messageArray.length()) {
                    JSONObject object = (JSONObject) messageArray.get(i);
                    TextMessage message = new TextMessage();
                    message.setMessage(object.get("m").toString());
                    message.setId(Integer.parseInt(object.get("id").toString()));
                    message.setId(1);
                    messages.add(message);
                    i += 1;
                }
                loaded = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            setError(ex.getMessage());
        }
    }

    private void setError(String error) {
        errorMessage = error  ;
    }

    /**
     * Returns null right after enqueuing, because Volley delivers the reply later through its
     * listeners; onPostExecute may therefore run before the reply exists.
     */
    @Override
    protected String doInBackground(Void... voids) {

        JSONObject request = new JSONObject();

        try {
            // lastId is sent as a decimal string, threadId as a JSON number.
            request.put("did", lastId + "");
            request.put("l", "mr");
            request.put("id", 17);
            request.put("tid", threadId);
            request.put("appkey", "YOUR_APP_KEY");

            // The app's one request queue, shared by every execution.
            RequestQueue queue = ApplicationLoader.requestQueue;
            String url = baseUrl + activity.getResources().getString(R.string.getMessageList);
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, request, new MessageResponseListener(this), new MessageErrorListener(this));
            queue.add(jsonRequest);

        } catch (Exception exception) {
            setError(exception.getMessage());

            exception.printStackTrace();

            // Reached only when building or enqueuing threw; it runs on this worker thread, so its
            // result is in place before onPostExecute.
            fetchFallback();
        }

        return null;
    }

    /**
     * Posts the id as a string to a fixed endpoint and parses a 200 reply. Any other status
     * records a network error; a null response records nothing and leaves loaded false.
     */
    void fetchFallback() {
        HttpClient client = new HttpClient();
        JSONObject request = new JSONObject();

        try {
            request.put("id", lastId + "");
            HttpResponse response = client.request("http://fallback.example/rest/api/getmsg", 2, request);
            if (response != null) {
                if (response.getStatusCode() == 200) {
                    Log.e("TextNS", "Top API Response : " + response.getBody());
                    parseMessages(response.getBody());
                } else {
                    setError("Check network status.");
                }

            }
        } catch (Exception ex) {
            setError(ex.getMessage());
            ex.printStackTrace();
        }
    }

    public interface MessagesListener {
        public void onMessagesLoaded(ArrayList<Object> messages);
    }

    /**
     * Only error == 0 is processed; any other value is ignored and stores no error. Each data
     * entry becomes an ImageMessage whose type defaults to 1, and only type 1 entries, with
     * trimmed text, enter messages. Example: entries of type 1, type 2 and no type give a list of
     * two.
     */
    void parseResponse(JSONObject response) {
        try {
            int error = response.getInt("error");
            JSONArray items;
            if (error == 0) {

                items = response.getJSONArray("data");

                messages = new ArrayList<>();

                for(int i=0; i<items.length(); i++) {
                    JSONObject obj = items.getJSONObject(i);
                    ImageMessage message = new ImageMessage();
                    message.setId(obj.getLong("did"));
                    message.setCategoryId(obj.getInt("cid"));
                    message.setThreadId(obj.getInt("tid"));
                    message.setType(obj.optInt("type", 1));
                    if (message.getType() == 1) {
                        message.setText(obj.getString("text_msg").trim());
                        messages.add(message);
                    } else {
                        // Picture messages stay out of the list: the feed's cards show text only.
                        message.setImageMessage(obj.getString("image_msg"));
                        // decodeImage returns null instead of throwing, so the size log is skipped
                        // for pictures that fail to decode.
                        message.setBitmap(decodeImage(obj.getString("base")));
                        if (message.getBitmap() != null)
                            Log.e("E", "Base Size - " + message.getBitmap().getByteCount() / 1024);
                    }
                }


                loaded = true;

                if (listener != null && messages != null) {
                    listener.onMessagesLoaded(messages);
                    Log.e("e", "Progress Dismiss");
                }

                if (progressDialog != null)
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Delivers only results parsed inside doInBackground, such as the fallback path's; a
        // Volley reply that comes later is delivered by parseResponse.
        if (progressDialog != null) if (progressDialog.isShowing()) progressDialog.dismiss();
        if (listener != null && loaded) listener.onMessagesLoaded(messages);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Returns null when Base64.decode rejects the text, which it does by throwing, or when
     * BitmapFactory cannot decode the bytes, which it signals by returning null.
     */
    public Bitmap decodeImage(String base) {
        try {
            byte[] decode = Base64.decode(base, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    public void setListener(MessagesListener listener) {
        this.listener = listener;
    }
}
