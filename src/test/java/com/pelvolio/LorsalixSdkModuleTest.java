/*
 * Tests the React Native bridge module built by LorsalixSdkPackage. isAppInstalled answers through
 * a promise. openCart parses the order JSON and starts the transaction screen on the current host
 * activity, against the prod or dev server. Payment callbacks are converted into JS maps and
 * emitted as device events. The mocked emitter and context come from ReactHostTest.
 */
package com.pelvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.lorsalix.sdk.Checkout;
import com.lorsalix.sdk.LorsaLixTransActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;

public class LorsalixSdkModuleTest extends ReactHostTest {

    /**
     * Mockito's verify defaults to exactly one call, so this fails unless the event was emitted
     * once. It then returns the captured payload.
     */
    private Object emitted(String event) {
        ArgumentCaptor<Object> map = ArgumentCaptor.forClass(Object.class);
        verify(emitter).emit(eq(event), map.capture());
        return map.getValue();
    }

    @Test
    public void packageRegistersOneModuleNamedLorsalixSdk() {
        List<NativeModule> modules = new LorsalixSdkPackage().createNativeModules(reactContext);
        assertEquals(1, modules.size());
        assertEquals("LorsalixSdk", modules.get(0).getName());
    }

    @Test
    public void isAppInstalledOnlyForUpiHandlersIgnoringCase() throws Exception {
        installUpiApp("com.phonepe.app");
        shadowOf(reactContext.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.other", "com.other.Main"));
        List<Object> answers = new ArrayList<>();
        for (String name : new String[] {"com.phonepe.app", "COM.PhonePe.APP", "com.other", "net.one97.paytm"}) {
            module().isAppInstalled(name, new PromiseImpl(args -> answers.add(args[0]), null));
        }
        assertEquals(Arrays.asList(true, true, false, false), answers);
    }

    @Test
    public void openCartStartsTheScreenOnTheHostActivityInTheChosenEnv() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(host);
        LorsalixSdkModule module = module();
        // Input that does not parse as JSON starts no activity and emits no event.
        module.openCart("{not json", true);
        assertNull(shadowOf(host).getNextStartedActivity());
        verifyNoInteractions(emitter);
        // Both environments are run: true must reach the prod server and false the dev server.
        for (boolean env : new boolean[] {true, false}) {
            module.openCart(order("upi", "").toString(), env);
            // openCart registers the module itself as Checkout's payment listener.
            assertSame(module, Checkout.getInstance().mLorsalixPaymentListner);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(LorsaLixTransActivity.class.getName(), started.getComponent().getClassName());
            // Setting up the started screen is what sends the order verify request checked below.
            Robolectric.buildActivity(LorsaLixTransActivity.class, started).setup();
            RecordedRequest verify = next(env ? prod : dev);
            assertEquals("/v1/order/verify/", verify.getPath());
            assertEquals("req-1", new JSONObject(verify.getBody().readUtf8()).getString("request_id"));
        }
    }

    @Test
    public void successEventCarriesNestedObjectsAndArrays() throws Exception {
        // Nested objects and arrays are converted recursively, and a JSON null inside an array
        // stays null.
        module().onPaymentSuccess(new JSONObject("{\"data\":{\"status\":\"PAID\"},\"list\":[{\"a\":\"b\"},[\"c\"],null,\"d\"]}"));
        assertEquals(JavaOnlyMap.of("data", JavaOnlyMap.of("status", "PAID"),
                "list", JavaOnlyArray.of(JavaOnlyMap.of("a", "b"), JavaOnlyArray.of("c"), null, "d")),
                emitted("LORSALIX::PAYMENT_SUCCESS"));
    }

    @Test
    public void successEventKeepsEachValueTypeAndSendsOtherValuesAsText() throws Exception {
        // A StringBuilder is no JSON type, so the module sends its text, "other", both as a value
        // and inside an array.
        Object other = new StringBuilder("other");
        module().onPaymentSuccess(new JSONObject("{\"s\":\"x\",\"b\":true,\"i\":7,\"l\":12345678901,\"d\":1.5,\"n\":null}")
                .put("u", other).put("a", new JSONArray().put(other).put(2)));
        // Every number becomes a double: 7 becomes 7.0, 12345678901 becomes 12345678901.0 and the
        // array's 2 becomes 2.0. Strings, booleans and null are kept.
        assertEquals(JavaOnlyMap.of("s", "x", "b", true, "i", 7.0, "l", 12345678901.0, "d", 1.5, "n", null,
                "u", "other", "a", JavaOnlyArray.of("other", 2.0)), emitted("LORSALIX::PAYMENT_SUCCESS"));
    }

    @Test
    public void errorEventCarriesTheMessage() {
        // The error string is wrapped in a map under the key "message".
        module().onPaymentError("Payment cancelled by user.");
        assertEquals(JavaOnlyMap.of("message", "Payment cancelled by user."), emitted("LORSALIX::PAYMENT_ERROR"));
    }
}
