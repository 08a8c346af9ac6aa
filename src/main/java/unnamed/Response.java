package unnamed;

/**
 * The server's answer to a request: its HTTP status code and body text.
 */
public class Response {
    private final int statusCode;
    private final String body;

    public Response(final int statusCode, final String body) {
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
