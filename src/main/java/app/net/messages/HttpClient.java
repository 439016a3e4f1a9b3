/*
 * Sends a JSON body by POST and returns the reply's status and text. request repeats the private
 * post, which does one full round trip per call.
 */
package app.net.messages;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking JSON POST over HttpURLConnection, for use off the main thread.
 */
public class HttpClient {

    /**
     * Posts the body, trying up to attempts times while the connection fails.
     */
    public HttpResponse request(String url, int attempts, JSONObject body) throws IOException {
        // With attempts of 0 or less the loop never runs, and this exception is thrown without any
        // connection.
        IOException failure = new IOException("No attempt made");
        // Only an IOException retries, at once and with no pause: with 3 attempts, two failures
        // and then a success return the third reply. An HTTP error status is no exception, so a
        // 500 returns at once.
        for (int i = 0; i < attempts; i++) {
            try {
                return post(url, body);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    private HttpResponse post(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up are read from the error stream, which can be null; the body
            // is then empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return new HttpResponse(status, bytes.toString("UTF-8"));
        } finally {
            // Runs on every path, a failed write or read included.
            connection.disconnect();
        }
    }
}
