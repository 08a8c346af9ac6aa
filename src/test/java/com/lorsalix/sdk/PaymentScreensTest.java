/*
 * Robolectric tests that inflate the SDK's data-binding layouts, attach a LorsaLixViewModel,
 * change the observable fields in its dataModel, and check the bound views' visibility and text
 * once pending bindings have run. Two tests go further. They open Checkout with a UPI order so the
 * view model can be initialized with the production API services. They then click the resend
 * button or fire an analytics trigger and read the request that reaches the prod mock server.
 * Servers, order() and next() come from SdkTest.
 */
package com.lorsalix.sdk;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.common.di.CompositionRoot;
import com.lorsalix.sdk.databinding.ActivityLorsaLixTransBinding;
import com.lorsalix.sdk.databinding.LayoutUpiAppsListBinding;
import com.lorsalix.sdk.databinding.MainLorsalixActivityBinding;
import com.lorsalix.sdk.databinding.OtpDialogBinding;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PaymentScreensTest extends SdkTest {

    /**
     * Built from the Robolectric application, not an activity, so layouts that need no theme or
     * window can be inflated directly.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * Checkout has to be opened before init so that the view model's calls carry the order from
     * order(). The resend and analytics tests then expect request_id "req-1" on the prod server.
     */
    private LorsaLixViewModel viewModel() throws Exception {
        // A throwaway host activity, built and set up only to satisfy Checkout's open call.
        Checkout.getInstance().open(Robolectric.buildActivity(Activity.class).setup().get(), outcomes, order("upi", ""), true);
        LorsaLixViewModel vm = new LorsaLixViewModel();
        vm.init(CompositionRoot.getInstance().getApiService(true), CompositionRoot.getInstance().getAnalyticsApiService(true));
        return vm;
    }

    /**
     * The AppCompat theme is set on the instance before setup() runs onCreate, because
     * AppCompatActivity refuses to start without an AppCompat theme.
     */
    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return c.setup().get();
    }

    /**
     * Runs pending bindings first, so the visibility read reflects the latest field changes rather
     * than stale view state. Later asserts in a test can read other views directly because this
     * call has already flushed every binding.
     */
    private static int shown(ViewDataBinding b, View v) {
        b.executePendingBindings();
        return v.getVisibility();
    }

    @Test
    public void transScreenRootFollowsUpiProgressFlag() {
        ActivityLorsaLixTransBinding b = DataBindingUtil.setContentView(activity(), R.layout.activity_go_kwik_trans);
        View root = b.getRoot();
        assertNotNull(b.upiProgressBar);
        // With no view model bound, the layout renders the root as GONE. Setting the model back to
        // null on the last lines restores this.
        assertEquals(GONE, shown(b, root));
        LorsaLixViewModel vm = new LorsaLixViewModel();
        b.setViewModel(vm);
        // A fresh view model shows the root, so isUpiProgressBarVisible starts out reading as
        // visible.
        assertEquals(VISIBLE, shown(b, root));
        vm.dataModel.isUpiProgressBarVisible.set(false);
        assertEquals(GONE, shown(b, root));
        vm.dataModel.isUpiProgressBarVisible.set(true);
        assertEquals(VISIBLE, shown(b, root));
        b.setViewModel(null);
        assertEquals(GONE, shown(b, root));
    }

    @Test
    public void upiListShowsAmountAndFollowsFlags() {
        LayoutUpiAppsListBinding b = LayoutUpiAppsListBinding.inflate(inflater);
        // Only the presence of these five views is checked; none of them is bound to a flag here.
        for (View v : new View[] {b.warning, b.donTWorry, b.selectAnyApp, b.qrNote, b.barCodeView}) {
            assertNotNull(v);
        }
        LorsaLixViewModel vm = new LorsaLixViewModel();
        b.setViewModel(vm);
        vm.dataModel.transactionAmt.set("149.50");
        vm.dataModel.isUpiAppListVisible.set(true);
        // This single shown() call flushes both field changes, so the amount text and progress bar
        // can be read without another flush.
        assertEquals(VISIBLE, shown(b, b.gridView));
        assertEquals("149.50", b.amount.getText().toString());
        // The progress bar stays hidden while isProgressBarVisible is left at its initial value.
        assertEquals(GONE, b.progressBar.getVisibility());
        vm.dataModel.isProgressBarVisible.set(true);
        vm.dataModel.isUpiAppListVisible.set(false);
        // The two flags are swapped together: the progress bar appears and the grid hides after
        // one flush.
        assertEquals(VISIBLE, shown(b, b.progressBar));
        assertEquals(GONE, b.gridView.getVisibility());
    }

    @Test
    public void otpDialogFollowsTimerFlagsAndResendsThroughViewModel() throws Exception {
        OtpDialogBinding b = OtpDialogBinding.inflate(inflater);
        LorsaLixViewModel vm = viewModel();
        b.setViewModel(vm);
        vm.dataModel.resendTimerText.set("00:07");
        // Initially the timer text is visible and both the resend button and the dialog progress
        // bar are hidden.
        assertEquals(VISIBLE, shown(b, b.resendTimerText));
        assertEquals("00:07", b.resendTimerText.getText().toString());
        assertEquals(GONE, b.resendOtpButton.getVisibility());
        assertEquals(GONE, b.otpProgressBar.getVisibility());
        vm.dataModel.isResendTimerTextVisible.set(false);
        vm.dataModel.isResendTimerBtnVisible.set(true);
        vm.dataModel.isDialogProgressBarVisible.set(true);
        assertEquals(GONE, shown(b, b.resendTimerText));
        assertEquals(VISIBLE, b.resendOtpButton.getVisibility());
        assertEquals(VISIBLE, b.otpProgressBar.getVisibility());

        // The click goes through the binding to the view model, which posts to resend-otp and
        // starts the countdown that the next line halts.
        b.resendOtpButton.performClick();
        vm.resendTimerSecond = -1; // stops the countdown the click started
        RecordedRequest r = next(prod);
        assertEquals("/v1/user/resend-otp/", r.getPath());
        // "req-1" is the request_id that order() put into the order Checkout was opened with.
        assertEquals("req-1", new JSONObject(r.getBody().readUtf8()).getString("request_id"));
    }

    @Test
    public void mainScreenHoldsItsPartsAndRunsTheirBindings() {
        MainLorsalixActivityBinding b = DataBindingUtil.setContentView(activity(), R.layout.main_lorsalix_activity);
        assertNotNull(b.myToolbar);
        LorsaLixViewModel vm = new LorsaLixViewModel();
        b.setVm(vm);
        assertSame(vm, b.getVm());
        // The included child bindings need the view model set on them separately; setting it on
        // the outer binding is only checked through getVm.
        b.otpPayment.setViewModel(vm);
        b.upiAppsPayment.setViewModel(vm);
        vm.dataModel.transactionAmt.set("9.00");
        b.executePendingBindings();
        // "00:30" is never set by the test, so it is the view model's initial resendTimerText.
        assertEquals("00:30", b.otpPayment.resendTimerText.getText().toString());
        assertEquals("9.00", b.upiAppsPayment.amount.getText().toString());
        // One executePendingBindings on the parent also ran the included otp and UPI bindings, so
        // nothing is left pending.
        assertFalse(b.hasPendingBindings());
    }

    @Test
    public void dialogLoadsPostAnalytics() throws Exception {
        LorsaLixViewModel vm = viewModel();
        // The app count passed here, 3, comes back as the app_count query parameter.
        vm.eventHandler.triggerUpiPaymentDialogLoadAnalytics(3);
        RecordedRequest r = next(prod);
        HttpUrl u = r.getRequestUrl();
        // Method, path and four query parameters are joined into one string, so a single assertion
        // shows every mismatch at once. The event data travels as query parameters of a POST.
        assertEquals("POST /api/analytics/events page_load upi req-1 3", r.getMethod() + " " + u.encodedPath() + " "
                + u.queryParameter("event_type") + " " + u.queryParameter("event") + " "
                + u.queryParameter("request_id") + " " + u.queryParameter("app_count"));
        // The OTP dialog event takes no app count; only path, event_type and request_id are
        // checked.
        vm.eventHandler.triggerOtpPaymentDialogLoadAnalytics();
        u = next(prod).getRequestUrl();
        assertEquals("/api/analytics/events otp_dialog_load req-1", u.encodedPath() + " "
                + u.queryParameter("event_type") + " " + u.queryParameter("request_id"));
    }
}
