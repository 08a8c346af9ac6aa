package unnamed;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Common state of a request: the parameters that subclasses add, and the HTTP request that send
 * builds from them.
 * @param <T> The response type to use when returning final results of the request.
 */
public abstract class BaseRequest<T extends Response> {
    protected final Context context;
    protected final RequestOptions options;
    protected final List<NameValuePair> params = new ArrayList<NameValuePair>();
    protected HttpRequestBase request;

    public BaseRequest(final Context context, final RequestOptions options) {
        this.context = context;
        this.options = options;
    }

    protected abstract List<Header> getHeaders();

    protected abstract void applyJsonEntity() throws UnsupportedEncodingException, AuthError;

    /**
     * Wraps the server's status code and body text in the subclass's response type.
     */
    protected abstract T createResponse(int statusCode, String body);

    /**
     * POSTs the request to the options' URL with the subclass's headers and body, and returns the
     * server's answer. The body is built before anything is sent, so a bad parameter sends nothing.
     */
    public T send() throws AuthError, IOException {
        request = new HttpPost(options.getUrl());
        for (final Header header : getHeaders()) {
            request.addHeader(header);
        }
        applyJsonEntity();
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            final HttpResponse response = client.execute(request);
            final String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            return createResponse(response.getStatusLine().getStatusCode(), body);
        }
    }
}
