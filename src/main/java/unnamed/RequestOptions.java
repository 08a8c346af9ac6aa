package unnamed;

/**
 * Where a request is sent.
 */
public class RequestOptions {
    private final String url;

    public RequestOptions(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
