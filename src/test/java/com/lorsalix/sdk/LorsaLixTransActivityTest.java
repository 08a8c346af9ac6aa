/*
 * Drives LorsaLixTransActivity under Robolectric against a dev and a prod mock server and checks
 * what reaches the listener through outcomes. Most tests open an order, let the screen verify it,
 * answer the UPI hand-off with a result intent, then wait for the screen to finish before reading
 * successes or errors. handOff stores the hand-off intent that reply needs, so reply must follow
 * handOff for the same screen. Scheduler overrides are reset after each test.
 */
package com.lorsalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lorsalix.sdk.common.BaseActivity;
import com.lorsalix.sdk.common.Constants;
import com.newrelic.agent.android.background.ApplicationStateMonitor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LorsaLixTransActivityTest extends SdkTest {

    /**
     * The error text expected both for a cancelled result and for one with no data.
     */
    private static final String CANCELLED = "Payment cancelled by user.";

    /**
     * Robolectric matches a result to the intent the screen started, so reply answers the launch
     * that handOff stored here.
     */
    private Intent pendingHandOff;

    @After
    public void resetRx() {
        // Clears the computation scheduler handler set in the countdown test, which would
        // otherwise stay global for later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void verifiesTheOrderWithTheServerOfItsEnvironment() throws Exception {
        // Only the environment flag differs: false must reach the dev server, true the prod one,
        // on the same verify path.
        open(order("upi", ""), false);
        assertEquals("/v1/order/verify/", next(dev).getPath());

        open(order("upi", ""), true);
        RecordedRequest request = next(prod);
        assertEquals("/v1/order/verify/", request.getPath());
        // Each order field is expected back under the same key, plus os_type "android".
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("req-1", body.getString("request_id"));
        assertEquals("oid-1", body.getString("lorsalix_oid"));
        assertEquals("149.50", body.getString("total"));
        assertEquals("moid-1", body.getString("moid"));
        assertEquals("mid-1", body.getString("mid"));
        assertEquals("9999999999", body.getString("phone"));
        assertEquals("upi", body.getString("order_type"));
        assertEquals("android", body.getString("os_type"));
    }

    @Test
    public void rejectedOrderReportsErrorAndCloses() throws Exception {
        JSONObject order = order("upi", "");
        // Without request_id the verify fails; the screen must report the error, finish and clear
        // checkoutData.
        order.remove("request_id");
        LorsaLixTransActivity screen = open(order, true);

        waitUntil(screen::isFinishing);
        assertEquals("Order is not valid.Please try again", outcomes.errors.get(0));
        assertNull(Checkout.getInstance().checkoutData);
    }

    @Test
    public void upiOrderHandsOffToTheAppAndCapturesTheSuccessfulPayment() throws Exception {
        LorsaLixTransActivity screen = open(order("upi", Constants.PHONE_PAY_PACKAGE_NAME), true);
        Intent upi = handOffIntent(screen);
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals(Constants.PHONE_PAY_PACKAGE_NAME, upi.getPackage());
        // The link takes the order's request id as tr and its total as am: req-1 gives tr=req-1
        // and 149.50 gives am=149.50.
        assertEquals("upi://pay?pa=merchant@upi&pn=Merchant&tr=req-1&am=149.50&cu=INR", upi.getDataString());
        // The screen's own layout stays hidden while the UPI app has the payment.
        assertEquals(View.GONE, screen.binding.getRoot().getVisibility());
        // The first prod request is the verify; the click analytics event follows it.
        next(prod);
        RecordedRequest click = next(prod);
        assertEquals("click", click.getRequestUrl().queryParameter("event_type"));
        assertEquals("phonepe", click.getRequestUrl().queryParameter("event"));
        assertEquals("req-1", click.getRequestUrl().queryParameter("request_id"));

        // A successful reply triggers a capture; the server's PAID status then reaches the
        // listener under data.payment_status.
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=SUCCESS&ApprovalRefNo=42"));
        RecordedRequest capture = next(prod);
        assertEquals("/v1/payment/capture/", capture.getPath());
        JSONObject body = new JSONObject(capture.getBody().readUtf8());
        assertEquals("req-1", body.getString("request_id"));
        assertFalse(body.getString("auth_token").isEmpty());
        waitUntil(screen::isFinishing);
        assertEquals("PAID", outcomes.successes.get(0).getJSONObject("data").getString("payment_status"));
        assertNull(Checkout.getInstance().checkoutData);
    }

    @Test
    public void unpaidStatusIsAskedAgainUntilPaid() throws Exception {
        PaymentBackend backend = new PaymentBackend();
        AtomicInteger captures = new AtomicInteger();
        // Only the first capture gets PENDING; every other request, including the second capture,
        // goes to the normal backend.
        prod.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().endsWith("/capture/") && captures.incrementAndGet() == 1) {
                    return new MockResponse().setBody("{\"statusCode\":200,\"data\":{\"payment_status\":\"PENDING\"}}");
                }
                return backend.dispatch(request);
            }
        });
        LorsaLixTransActivity screen = handOff();
        reply(screen, Activity.RESULT_OK, "Status=SUCCESS");

        waitUntil(() -> captures.get() == 1);
        // After four seconds there is still one capture, so the repeat comes later; it then
        // returns PAID and the screen reports one success.
        Thread.sleep(4000);
        assertEquals(1, captures.get());
        waitUntil(screen::isFinishing);
        assertEquals(2, captures.get());
        assertEquals(1, outcomes.successes.size());
    }

    @Test
    public void cancelledOrEmptyRepliesReportCancellationAndAFailedOneFailure() throws Exception {
        // Each pair is a result code and a response extra: a cancel beats a SUCCESS body, a result
        // with no data also counts as cancelled, and Status=FAILURE reports "Payment failed.".
        Object[][] replies = {
                {Activity.RESULT_CANCELED, "Status=SUCCESS"},
                {Activity.RESULT_OK, null},
                {Activity.RESULT_OK, "txnId=1&Status=FAILURE"},
        };
        for (Object[] reply : replies) {
            LorsaLixTransActivity screen = handOff();
            reply(screen, (Integer) reply[0], (String) reply[1]);
            waitUntil(screen::isFinishing);
        }
        assertEquals(Arrays.asList(CANCELLED, CANCELLED, "Payment failed."), outcomes.errors);
        assertTrue(outcomes.successes.isEmpty());
    }

    @Test
    public void upiAppThatCannotOpenTheLinkReportsErrorAndCloses() throws Exception {
        // With this check on, starting an activity nothing resolves throws, so the unknown package
        // cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LorsaLixTransActivity screen = open(order("upi", "com.missing.upi"), true);

        waitUntil(screen::isFinishing);
        assertEquals("Unable to open the UPI app. Please try again", outcomes.errors.get(0));
        assertNull(Checkout.getInstance().checkoutData);
    }

    @Test
    public void clearedScreenStopsPollingTheStatus() throws Exception {
        PaymentBackend backend = new PaymentBackend();
        AtomicInteger captures = new AtomicInteger();
        // Every capture answers PENDING, so only clearing the view model can stop further polling.
        prod.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().endsWith("/capture/")) {
                    captures.incrementAndGet();
                    return new MockResponse().setBody("{\"statusCode\":200,\"data\":{\"payment_status\":\"PENDING\"}}");
                }
                return backend.dispatch(request);
            }
        });
        LorsaLixTransActivity screen = handOff();
        reply(screen, Activity.RESULT_OK, "Status=SUCCESS");
        // Waits for the first status reply so clearing lands in the gap before the next capture.
        waitUntil(() -> ShadowLog.getLogsForTag("LorsaLixViewModel").stream()
                .anyMatch(log -> log.msg.startsWith("checkOrderStatus api call success")));

        // Clearing the store clears the screen's view model; the loop then idles the main looper
        // for about six seconds (300 × 20 ms) and the count must stay at 1.
        screen.getViewModelStore().clear();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, captures.get());
    }

    @Test
    public void replyKeysIgnoreCaseAndSuccessWinsOverATokenWithoutEquals() throws Exception {
        ShadowLog.clear();
        // The first reply uses upper-case STATUS with txnRef 7; the second opens with a token that
        // has no '=' and carries ApprovalRefNo 42. Both must succeed and log their reference.
        for (String reply : new String[] {"STATUS=Success&txnRef=7", "junk&Status=SUCCESS&ApprovalRefNo=42"}) {
            LorsaLixTransActivity screen = handOff();
            reply(screen, Activity.RESULT_OK, reply);
            waitUntil(screen::isFinishing);
        }
        assertEquals(2, outcomes.successes.size());
        assertTrue(outcomes.errors.isEmpty());
        String logs = ShadowLog.getLogsForTag("UPI").toString();
        assertTrue(logs.contains("payment successfull: 7"));
        assertTrue(logs.contains("payment successfull: 42"));
    }

    @Test
    public void replyWithoutNetworkReportsTheConnectionError() throws Exception {
        LorsaLixTransActivity screen = handOff();
        // The network is dropped after the hand-off, so the reply finds no connection; the message
        // must appear both as a toast and as the error.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        reply(screen, Activity.RESULT_OK, "Status=SUCCESS");

        waitUntil(screen::isFinishing);
        String text = "Internet connection is not available. Please check and try again";
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(text, outcomes.errors.get(0));
    }

    @Test
    public void codOrderOfAVerifiedUserSucceedsAtOnce() throws Exception {
        // Each of the two opens takes the next queued reply in order, and the listener gets that
        // reply's data object as it is, without the data wrapper the UPI success has.
        prod.setDispatcher(new QueueDispatcher());
        prod.enqueue(new MockResponse().setBody("{\"statusCode\":200,\"data\":{\"merchant_user_verified\":true,\"moid\":\"moid-1\"}}"));
        prod.enqueue(new MockResponse().setBody("{\"statusCode\":200,\"data\":{\"otp_verified\":\"no\"}}"));
        for (int i = 0; i < 2; i++) {
            LorsaLixTransActivity screen = open(order("cod", ""), true);
            waitUntil(screen::isFinishing);
        }
        assertEquals("moid-1", outcomes.successes.get(0).getString("moid"));
        assertEquals("no", outcomes.successes.get(1).getString("otp_verified"));
    }

    @Test
    public void codOrderSendsAnOtpAndCountsDownToTheResendButton() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The countdown then moves only when advanceTimeBy is called, not with real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        LorsaLixTransActivity screen = open(order("cod", ""), true);
        LorsaLixViewModel.DataModel model = screen.viewModel.dataModel;

        // The verify comes first; the send-OTP request follows it.
        next(prod);
        assertEquals("/v1/user/send-otp/", next(prod).getPath());
        assertEquals(LorsaLixViewModel.NAVIGATE_TO_COD_PAYMENT_DIALOG, screen.viewModel.navigation.getValue());
        // One second in, the text reads 00:30; 21 more give 00:09, and the next ten reach 00:00,
        // hiding the text and showing the resend button.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("00:30", model.resendTimerText.get());
        clock.advanceTimeBy(21, TimeUnit.SECONDS);
        assertEquals("00:09", model.resendTimerText.get());
        assertTrue(model.isResendTimerTextVisible.get());
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals("00:00", model.resendTimerText.get());
        assertFalse(model.isResendTimerTextVisible.get());
        assertTrue(model.isResendTimerBtnVisible.get());

        // A resend posts to resend-otp and restarts the countdown at 00:30 with the button hidden
        // again.
        screen.viewModel.eventHandler.onResendOtpClick();
        assertEquals("/v1/user/resend-otp/", next(prod).getPath());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("00:30", model.resendTimerText.get());
        assertTrue(model.isResendTimerTextVisible.get());
        assertFalse(model.isResendTimerBtnVisible.get());
    }

    @Test
    public void baseActivityReportsStartAndStopAndKeepsOneRootPerActivity() {
        // The spy is installed as the shared instance so that BaseActivity's start and stop
        // reports can be verified on it.
        ApplicationStateMonitor monitor = spy(new ApplicationStateMonitor());
        ApplicationStateMonitor.setInstance(monitor);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        // The theme is set before create so the activity is created with it.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        controller.create().start();
        verify(monitor).activityStarted();
        controller.stop();
        verify(monitor).activityStopped();

        BaseActivity activity = controller.get();
        // One activity returns the same root on each call; a second activity gets its own.
        assertSame(activity.getActivityCompositionRoot(), activity.getActivityCompositionRoot());
        assertNotSame(activity.getActivityCompositionRoot(),
                Robolectric.buildActivity(BaseActivity.class).get().getActivityCompositionRoot());
    }

    /** Opens a UPI order for PhonePe, waits for the hand-off and leaves the screen to answer. */
    private LorsaLixTransActivity handOff() throws Exception {
        // PhonePe's package is used so the hand-off targets a known UPI app.
        LorsaLixTransActivity screen = open(order("upi", Constants.PHONE_PAY_PACKAGE_NAME), true);
        pendingHandOff = handOffIntent(screen);
        return screen;
    }

    /** Answers the UPI app's hand-off; a null response means a result without data. */
    private void reply(LorsaLixTransActivity screen, int resultCode, String response) {
        // A null response sends a result with no data intent at all.
        shadowOf(screen).receiveResult(pendingHandOff, resultCode, response == null ? null : new Intent().putExtra("response", response));
    }
}
