/*
 * Immutable pair of a status code and a UTF-8 body text. The constructor is package-private, so
 * only this package creates one.
 */
package app.net.messages;

/**
 * The status code and body of a blocking request.
 */
public class HttpResponse {
    private final int statusCode;
    private final String body;

    HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
