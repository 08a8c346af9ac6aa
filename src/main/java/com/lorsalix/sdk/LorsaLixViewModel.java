/*
 * Holds the state and server calls behind checkout. init copies the Checkout singleton's
 * checkoutData and the two API services, and must run before any other call. verifyOrder then
 * picks a path by order type and posts a NAVIGATE_* action on navigation for the activity. COD
 * orders either succeed at once or open the OTP dialog with an OTP send and a 30-second resend
 * countdown. Other orders go to a UPI app dialog or straight to the chosen app, after which
 * checkOrderStatus polls every 5000 ms until PAID. DataModel carries observable flags for the
 * layout, and EventHandler forwards UI events to the private methods.
 */
package com.lorsalix.sdk;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;
import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.api.requests.OrderStatusRequest;
import com.lorsalix.sdk.api.requests.SendOtpRequest;
import com.lorsalix.sdk.api.requests.VerifyOrderRequest;
import com.lorsalix.sdk.common.rxandroid.SingleLiveEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LorsaLixViewModel extends ViewModel {

    private static final String TAG = LorsaLixViewModel.class.getSimpleName();

    public final static String NAVIGATE_TO_COD_PAYMENT_DIALOG = "NAVIGATE_TO_COD_PAYMENT_DIALOG";
    public final static String NAVIGATE_TO_UPI_PAYMENT_DIALOG = "NAVIGATE_TO_UPI_PAYMENT_DIALOG";
    public final static String NAVIGATE_TO_UPI_APP = "NAVIGATE_TO_UPI_APP";
    public final static String NAVIGATE_TO_PREV_ACTIVITY = "NAVIGATE_TO_PREV_ACTIVITY";

    public final DataModel dataModel;
    public final EventHandler eventHandler;

    /**
     * Carries one NAVIGATE_* constant per outcome for the screen to act on.
     */
    public final SingleLiveEvent<String> navigation = new SingleLiveEvent<>();

    public CheckoutData checkoutData;
    /**
     * Set only by a successful verifyOrder. checkOrderStatus and the activity both read it, so
     * both need verification to have succeeded first.
     */
    public VerifyOrderData verifyOrderData;

    private ApiService apiService;
    private AnalyticsApiService analyticsApiService;

    /**
     * The OTP countdown subscription, or null when no countdown runs; stopTimer disposes and
     * clears it.
     */
    private Disposable mResendTimer;
    /**
     * Runs the 5000 ms waits between status checks; cancelled and dropped once the view model is
     * cleared, so polling stops with the screen.
     */
    private Timer mStatusTimer = new Timer();
    /**
     * Seconds left on the resend countdown. startTimer reads and decrements it, and
     * onResendOtpClick puts it back to 30.
     */
    int resendTimerSecond = 30;

    public LorsaLixViewModel() {
        dataModel = new DataModel();
        eventHandler = new EventHandler(this);
    }

    /**
     * Reads Checkout's checkoutData at call time, so it sees whatever the caller set before this
     * screen started.
     */
    public void init(ApiService apiService, AnalyticsApiService analyticsApiService) {
        checkoutData = Checkout.getInstance().checkoutData;
        this.apiService = apiService;
        this.analyticsApiService = analyticsApiService;
    }

    public void verifyOrder() {
        dataModel.isProgressBarVisible.set(true);
        apiService.verifyOrderRequest(new VerifyOrderRequest(checkoutData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error: " + throwable.getMessage());
                        dataModel.isProgressBarVisible.set(false);
                        // A failed call ends checkout: the listener gets the error, the shared
                        // checkoutData is cleared and the screen is asked to close.
                        Checkout.getInstance().mLorsalixPaymentListner.onPaymentError("Order is not valid.Please try again");
                        Checkout.getInstance().checkoutData = null;
                        navigation.postValue(NAVIGATE_TO_PREV_ACTIVITY);

                    } else {
                        try {

                            Log.d(TAG, "Verify success: " + response.toString());
                            dataModel.isProgressBarVisible.set(false);
                            verifyOrderData = response.getData();
                            // Order type is compared ignoring case, so "COD" and "cod" both take
                            // the OTP path; any other type takes the UPI path.
                            if (checkoutData.getOrderType().equalsIgnoreCase("cod")) {

                                Log.d(TAG, "otpverified: " + verifyOrderData.getOtpVerified());

                                // A merchant-verified user or any non-null otpVerified counts as
                                // paid. The listener then gets verifyOrderData converted to JSON
                                // through Gson.
                                if (verifyOrderData.isMerchantUserVerified() || verifyOrderData.getOtpVerified() != null) {
                                    Checkout.getInstance().mLorsalixPaymentListner.onPaymentSuccess(new JSONObject(new Gson().toJson(verifyOrderData)));
                                    navigation.postValue(NAVIGATE_TO_PREV_ACTIVITY);
                                } else {
                                    // The dialog action is posted first; the OTP request and the
                                    // countdown then start from this same callback.
                                    navigation.postValue(NAVIGATE_TO_COD_PAYMENT_DIALOG);
                                    sendOTP();
                                    startTimer();
                                }


                            } else {
                                // With no preselected app package, the user picks one in the
                                // dialog; with one, the activity opens it directly.
                                if (checkoutData.getUpiApp() == null || checkoutData.getUpiApp().isEmpty()) {
                                    navigation.postValue(NAVIGATE_TO_UPI_PAYMENT_DIALOG);
                                } else {
                                    navigation.postValue(NAVIGATE_TO_UPI_APP);
                                }
                            }
                        } catch (Exception e) {
                            // An exception here, such as from building the JSONObject, is only
                            // logged and posts no navigation.
                            Log.e(TAG, "Json error: " + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests an OTP for the order; the outcome only clears the loader and is logged.
     */
    private void sendOTP() {
        dataModel.isProgressBarVisible.set(true);
        apiService.sendOtpRequest(new SendOtpRequest(checkoutData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error: " + throwable.getMessage());
                        dataModel.isProgressBarVisible.set(false);

                    } else {
                        dataModel.isProgressBarVisible.set(false);
                        Log.d(TAG, "OTP sent: " + response.toString());
                    }
                });
    }

    /**
     * Works like sendOTP but goes through the resend endpoint; onResendOtpClick pairs it with a
     * countdown restart.
     */
    private void resendOTP() {
        dataModel.isProgressBarVisible.set(true);
        apiService.resendOtpRequest(new SendOtpRequest(checkoutData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error: " + throwable.getMessage());
                        dataModel.isProgressBarVisible.set(false);

                    } else {
                        dataModel.isProgressBarVisible.set(false);
                        Log.d(TAG, "OTP sent: " + response.toString());
                    }
                });
    }


    /**
     * Polls until the payment is PAID. On an error or any other status it retries after 5000 ms
     * with the same loader flag, with no retry limit in this method, until the view model is cleared.
     */
    final void checkOrderStatus(boolean isShowLoader) {
        Log.d(TAG, "checkOrderStatus::::::::::");
        if (isShowLoader) {
            dataModel.isProgressBarVisible.set(true);
            dataModel.isUpiAppListVisible.set(false);
        }
        // Uses the auth token from verifyOrderData, so this needs a successful verifyOrder first.
        OrderStatusRequest orderStatusRequest = new OrderStatusRequest(checkoutData, verifyOrderData.getAuthToken());
        apiService.checkOrderStatus(orderStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error in checkOrderStatus api call: " + throwable.getMessage());
                        // Retries run on the Timer's thread and call this method again. After
                        // onCleared the field is null, so a late result schedules nothing.
                        if (mStatusTimer != null) mStatusTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                checkOrderStatus(isShowLoader);
                            }
                        }, 5000);

                    } else {
                        Log.d(TAG, "checkOrderStatus api call success: " + response.toString());
                        // Status is compared ignoring case. On PAID, the shared checkoutData is
                        // cleared and the listener gets the whole response converted to JSON.
                        if (response.getData().getPaymentStatus().equalsIgnoreCase("PAID")) {
                            Checkout.getInstance().checkoutData = null;
                            Checkout.getInstance().mLorsalixPaymentListner.onPaymentSuccess(new JSONObject(new Gson().toJson(response)));
                            navigation.postValue(NAVIGATE_TO_PREV_ACTIVITY);
                        } else {
                            // Poll again until the payment is reported as paid
                            if (mStatusTimer != null) mStatusTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    checkOrderStatus(isShowLoader);
                                }
                            }, 5000);
                        }
                    }
                });
    }

    /**
     * Reports the UPI dialog load with the order type, request id and number of apps shown. Like
     * the other analytics calls, its result is only logged.
     */
    private void triggerUpiPaymentDialogLoadAnalytics(final int appCount) {
        analyticsApiService.triggerOnLoadAnalytics(checkoutData.getOrderType(), checkoutData.getRequestId(), appCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error in analytics api call: " + throwable.getMessage());

                    } else {

                        Log.d(TAG, "Success in analytics api call: ");
                    }
                });

    }

    private void triggerPaymentOptionClickAnalytics(final String upiApp) {
        analyticsApiService.triggerOnClickAnalytics(upiApp, checkoutData.getRequestId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error in analytics api call: " + throwable.getMessage());

                    } else {

                        Log.d(TAG, "Success in analytics click api call: ");
                    }
                });

    }

    private void triggerOtpPaymentDialogLoadAnalytics() {
        analyticsApiService.triggerOnShowOtpDialogAnalytics(checkoutData.getRequestId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (throwable != null) {
                        Log.d(TAG, "Error in analytics api call: " + throwable.getMessage());

                    } else {

                        Log.d(TAG, "Success in analytics click api call: ");
                    }
                });

    }

    private void startTimer() {

        // interval emits on RxJava's computation scheduler, with the first tick after one second.
        // With the counter at 30, ticks show "00:30" down to "00:00", 31 ticks in all. takeWhile
        // also ends the stream once the counter falls below zero.
        mResendTimer = Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(l -> resendTimerSecond > -1)
                .subscribe(l -> {

                    // Post-decrement: seconds is the value to show, and the field already holds
                    // the next one.
                    int seconds = resendTimerSecond--;
                    if (seconds < 0) {

                        stopTimer();
                    } else {

                        // Pads a single digit with a zero, so 7 shows as "00:07".
                        if (seconds < 10) {
                            dataModel.resendTimerText.set("00:0" + seconds);
                        } else {
                            dataModel.resendTimerText.set("00:" + seconds);
                        }

                        // At zero, the text gives way to the resend button and stopTimer ends the
                        // stream, so a resend tapped at once starts the only countdown.
                        if (seconds == 0) {
                            dataModel.isResendTimerTextVisible.set(false);
                            dataModel.isResendTimerBtnVisible.set(true);
                            stopTimer();
                        } else {
                            dataModel.isResendTimerTextVisible.set(true);
                            dataModel.isResendTimerBtnVisible.set(false);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Timer.cancel discards scheduled retries, and the null field keeps status callbacks from
        // scheduling new ones.
        mStatusTimer.cancel();
        mStatusTimer = null;
    }

    private void stopTimer() {
        // The null check makes a second call do nothing.
        if (mResendTimer != null) {

            mResendTimer.dispose();
            mResendTimer = null;
        }
    }

    /**
     * Observable fields read by the layout through data binding, so setting them from the view
     * model updates the views.
     */
    public static class DataModel {

        public ObservableField<String> transactionAmt = new ObservableField<>("");

        // Progressbar observer
        public ObservableBoolean isProgressBarVisible = new ObservableBoolean(false);

        /**
         * checkOrderStatus hides this whenever it shows the loader.
         */
        public ObservableBoolean isUpiAppListVisible = new ObservableBoolean(false);

        // Progressbar observer
        public ObservableBoolean isDialogProgressBarVisible = new ObservableBoolean(false);

        // Resend timer text observer
        public ObservableField<String> resendTimerText = new ObservableField<>("00:30");

        // Resend button and Resend Timer text view observer
        public ObservableBoolean isResendTimerTextVisible = new ObservableBoolean(true);
        public ObservableBoolean isResendTimerBtnVisible = new ObservableBoolean(false);

        public ObservableBoolean isOrderVerified = new ObservableBoolean(false);

        public ObservableBoolean isUpiTransaction = new ObservableBoolean(false);

        /**
         * Starts true; payUsingUpi sets it false just before launching the UPI app.
         */
        public ObservableBoolean isUpiProgressBarVisible = new ObservableBoolean(true);

    }

    /**
     * Lets the layout and activity trigger view-model work. Because it is a nested class, it can
     * call the view model's private methods.
     */
    public static class EventHandler {

        private final LorsaLixViewModel viewModel;

        public EventHandler(LorsaLixViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public void onVerifyOrderClick() {
            viewModel.verifyOrder();
        }

        /**
         * Resets the counter to 30 before restarting, so the countdown begins again at "00:30".
         */
        public void onResendOtpClick() {
            viewModel.resendOTP();
            viewModel.resendTimerSecond = 30;
            viewModel.startTimer();
        }

        public void onCheckOrderStatusClick(boolean isShowLoader) {
            viewModel.checkOrderStatus(isShowLoader);
        }

        public void triggerPaymentOptionClickAnalytics(final String upiApp) {
            viewModel.triggerPaymentOptionClickAnalytics(upiApp);
        }

        public void triggerOtpPaymentDialogLoadAnalytics() {
            viewModel.triggerOtpPaymentDialogLoadAnalytics();
        }

        public void triggerUpiPaymentDialogLoadAnalytics(final int appCount) {
            viewModel.triggerUpiPaymentDialogLoadAnalytics(appCount);
        }

    }

}
