package com.lorsalix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.lorsalix.sdk.common.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Shared by the tests: one local server per environment (CompositionRoot keeps its Retrofit for
 * the run), each answering through the backend stand-in unless a test sets another dispatcher.
 */
@RunWith(SdkTestRunner.class)
public abstract class SdkTest {

    protected static MockWebServer prod;
    protected static MockWebServer dev;

    /** Records what Checkout's listener is told. */
    protected final Outcomes outcomes = new Outcomes();

    @Before
    public void setUpServers() throws IOException, InterruptedException {
        if (prod == null) {
            prod = new MockWebServer();
            dev = new MockWebServer();
            prod.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            dev.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            Constants.BASE_URL = Constants.BASE_URL_ANALYTICS = prod.url("/").toString();
            Constants.DEV_BASE_URL = Constants.DEV_BASE_URL_ANALYTICS = dev.url("/").toString();
        }
        for (MockWebServer server : new MockWebServer[] {prod, dev}) {
            server.setDispatcher(new PaymentBackend());
            while (server.takeRequest(20, TimeUnit.MILLISECONDS) != null) {
                // drop what earlier tests left
            }
        }
    }

    protected static JSONObject order(String orderType, String upiApp) throws Exception {
        return new JSONObject().put("request_id", "req-1").put("lorsalix_oid", "oid-1").put("total", "149.50")
                .put("moid", "moid-1").put("mid", "mid-1").put("phone", "9999999999")
                .put("order_type", orderType).put("upi_app_package", upiApp);
    }

    /** Opens the payment screen the way an app does, from a host activity. */
    protected LorsaLixTransActivity open(JSONObject order, boolean production) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Checkout.getInstance().open(host, outcomes, order, production);
        return Robolectric.buildActivity(LorsaLixTransActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    /**
     * The UPI app hand-off that the screen started for result, once it has; plain starts that
     * Robolectric lists among them are skipped.
     */
    protected static Intent handOffIntent(Activity screen) throws InterruptedException {
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).peekNextStartedActivityForResult();
            if (next != null && next.requestCode < 0) {
                shadowOf(screen).getNextStartedActivityForResult();
            }
            return next != null && next.requestCode >= 0;
        });
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Installs an app whose activity handles upi://pay VIEW intents. */
    protected static void installUpiApp(String pkg) {
        ComponentName pay = new ComponentName(pkg, pkg + ".Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(pay);
        packageManager.addIntentFilterForActivity(pay, filter);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The next request the server receives, running the main looper while waiting. */
    protected static RecordedRequest next(MockWebServer server) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null) {
                return request;
            }
        }
        throw new AssertionError("no request reached the server");
    }

    protected static class Outcomes implements LorsaLixPaymentListner {
        public final List<JSONObject> successes = new ArrayList<>();
        public final List<String> errors = new ArrayList<>();

        @Override
        public void onPaymentSuccess(JSONObject data) {
            successes.add(data);
        }

        @Override
        public void onPaymentError(String data) {
            errors.add(data);
        }
    }
}
