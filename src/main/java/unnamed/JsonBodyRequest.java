package unnamed;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request type that serializes its parameters as a JSON object and places the serialized
 * string in the HTTP body.
 * @param <T> The response type to use when returning final results of the request.
 */
public abstract class JsonBodyRequest<T extends Response> extends BaseRequest<T> {
    /**
     * Constructor that is called by subclasses to initialize the common state of the request.
     * @param context The application context used by the request.
     * @param options The options to use when executing the request.
     */
    public JsonBodyRequest(final Context context, final RequestOptions options) {
        super(context, options);
    }

    /**
     * Uses the parameters provided to this class to build a JSON body to be sent to the
     * server endpoint.
     * @return The serialized JSON object containing the parameters for the request.
     * @throws AuthError If a JSONException occurs when building the JSON body.
     */
    private String buildJsonBody() throws AuthError {
        final JSONObject jsonObject = new JSONObject();
        try {
            for (final NameValuePair pair : this.params) {
                // A repeated parameter name overwrites the earlier entry, so only the last value
                // is sent.
                jsonObject.put(pair.getName(), pair.getValue());
            }
        } catch (final JSONException exception) {
            // A JSON failure is reported as a bad-parameter AuthError, so callers handle it like
            // other invalid input.
            throw new AuthError("Received JSONException while building request", exception,
                    AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }

        return jsonObject.toString();
    }

    @Override
    protected List<Header> getHeaders() {
        final List<Header> headerList = new ArrayList<Header>();
        // The content type matches the JSON body set in applyJsonEntity.
        headerList.add(new BasicHeader("Content-Type", "application/json"));
        return headerList;
    }

    @Override
    protected void applyJsonEntity() throws UnsupportedEncodingException, AuthError {
        // The body is encoded explicitly as UTF-8 so non-ASCII parameter values survive. The cast
        // requires this.request to be an HttpPost, or a ClassCastException is thrown.
        final StringEntity entity = new StringEntity(buildJsonBody(), "UTF-8");
        ((HttpPost)this.request).setEntity(entity);
    }
}
