/*
 * Tests JsonBodyRequest against a local MockWebServer through ProfileRequest, a minimal subclass
 * that fills the inherited params list and wraps status code and body in a Response. One test
 * checks that parameters leave as a UTF-8 JSON POST body, with a repeated name keeping its last
 * value. The other checks that a parameter the JSON object can't hold surfaces as an AuthError
 * caused by JSONException, before anything reaches the server. The server is started before and
 * shut down after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.identity.auth.device.AuthError;
import com.lorsalix.sdk.SdkTestRunner;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(SdkTestRunner.class)
public class JsonBodyRequestTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server, started and shut down
     * by the methods below.
     */
    private final MockWebServer server = new MockWebServer();

    /** A request as its subclasses write one: parameters in, a Response out. */
    static class ProfileRequest extends JsonBodyRequest<Response> {
        ProfileRequest(String url) {
            super(RuntimeEnvironment.getApplication(), new RequestOptions(url));
        }

        // Not BasicNameValuePair, which refuses a null name before JSON sees it.
        ProfileRequest add(String name, String value) {
            params.add(new NameValuePair() {
                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            });
            return this;
        }

        /**
         * send builds its result through this hook, as the first test's checks on 201 and the body
         * show.
         */
        @Override
        protected Response createResponse(int statusCode, String body) {
            return new Response(statusCode, body);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; server.url then carries that port into each
        // request URL.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendsParametersAsUtf8JsonBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"ok\":true}"));

        // city is added twice. Only one key survives, holding the later value, which the length of
        // 2 below checks. The name holds non-ASCII characters to test the encoding.
        Response response = new ProfileRequest(server.url("/profile").toString())
                .add("name", "Zoë ₹").add("city", "Pune").add("city", "Delhi").send();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/profile", request.getPath());
        assertEquals("application/json", request.getHeader("Content-Type"));
        // The body is decoded as UTF-8, so the name only matches if the request encoded it the
        // same way.
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(2, body.length());
        assertEquals("Zoë ₹", body.getString("name"));
        assertEquals("Delhi", body.getString("city"));
        assertEquals(201, response.getStatusCode());
        assertEquals("{\"ok\":true}", response.getBody());
    }

    @Test
    public void parameterJsonCannotHoldIsAnAuthErrorAndNothingIsSent() throws Exception {
        try {
            // A null name can't become a JSON key, so building the body fails and send must report
            // it as AuthError.
            new ProfileRequest(server.url("/profile").toString()).add(null, "x").send();
            fail("expected AuthError");
        } catch (AuthError e) {
            assertTrue(e.getCause() instanceof JSONException);
        }
        // Zero recorded requests shows the failure happened while building the body, before any
        // connection was made.
        assertEquals(0, server.getRequestCount());
    }
}
