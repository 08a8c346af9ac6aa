/*
 * Drives a UPI payment through the module: it records every event the mocked emitter receives,
 * brings up a Robolectric host activity, queries installation for two packages and opens a cart
 * for the first. It then rebuilds the activity that the host recorded as started next. That
 * activity is handed a successful UPI result. Data goes from openCart, through the intent on the
 * host's shadow, into LorsaLixTransActivity, and back out through the emitter, which the final
 * wait polls.
 */
package com.pelvolio;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.PromiseImpl;
import com.lorsalix.sdk.LorsaLixTransActivity;
import com.lorsalix.sdk.common.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Plays a React Native host through a full UPI payment and prints what JavaScript receives. */
public class ReactNativeHostExample extends ReactHostTest {

    @Test
    public void fullUpiPayment() throws Exception {
        List<String> events = new ArrayList<>();
        // Each emit call stores its event name and prints both arguments, giving the closing
        // waitUntil a list to watch.
        doAnswer(call -> {
            events.add(call.getArgument(0));
            System.out.println("JS event " + call.getArgument(0) + " " + call.getArgument(1));
            return null;
        }).when(emitter).emit(anyString(), any());
        LorsalixSdkModule module = module();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the host on the React context makes it the current activity; the cart's launch
        // intent is later read from this same activity's shadow.
        reactContext.onHostResume(host);

        String upiApp = Constants.PHONE_PAY_PACKAGE_NAME;
        // Only upiApp is passed to installUpiApp, so the second package in the loop gives a
        // contrasting answer.
        installUpiApp(upiApp);
        for (String app : new String[] {upiApp, Constants.PAYTM_PACKAGE_NAME}) {
            // The resolve callback receives the resolved value as r[0]; the reject callback is
            // null, so only resolved answers are printed.
            module.isAppInstalled(app, new PromiseImpl(r -> System.out.println("isAppInstalled(" + app + ") -> " + r[0]), null));
        }

        module.openCart(order("upi", upiApp).toString(), true);
        // Robolectric does not launch activities by itself. getNextStartedActivity takes the
        // intent openCart started from the host, and building LorsaLixTransActivity with it
        // replays that launch.
        LorsaLixTransActivity screen = Robolectric.buildActivity(LorsaLixTransActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Intent handOff = handOffIntent(screen);
        System.out.println("UPI app opened: " + handOff.getPackage() + " " + handOff.getData());
        // The screen gets a result as if the activity it started with handOff returned RESULT_OK
        // carrying this response string.
        shadowOf(screen).receiveResult(handOff, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=1&Status=SUCCESS&ApprovalRefNo=42"));
        // The test passes once at least one event has been emitted.
        waitUntil(() -> !events.isEmpty());
    }
}
