/*
 * Runs the UPI leg of checkout on one screen. It binds LorsaLixViewModel to the layout, starts
 * order verification, and reacts to the view model's navigation actions. When told to open a UPI
 * app, it sends a view intent to the chosen package and waits for the result through an
 * activity-result launcher. The returned text is parsed for a status and reference. Success hands
 * off to the view model's status polling. Cancel, failure, a launch error or no connectivity each
 * report an error to the Checkout listener, clear its checkoutData and finish.
 */
package com.lorsalix.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.common.BaseActivity;
import com.lorsalix.sdk.common.UpiHelper;
import com.lorsalix.sdk.databinding.ActivityLorsaLixTransBinding;

import java.net.URLDecoder;
import java.util.ArrayList;

public class LorsaLixTransActivity extends BaseActivity {

    String TAG = LorsaLixTransActivity.class.getSimpleName();


    LorsaLixViewModel viewModel;
    ActivityLorsaLixTransBinding binding;

    /**
     * Registered in onCreate because the Activity Result API rejects registration once the
     * activity has started. Its callback sends every outcome into upiPaymentDataOperation.
     */
    private ActivityResultLauncher<Intent> upiPaymentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_kwik_trans);

        ViewModelProvider.NewInstanceFactory viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        // NewInstanceFactory builds the view model through its public no-argument constructor, and
        // the provider keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LorsaLixViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_go_kwik_trans);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        upiPaymentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    Log.e("main ", "response " + result.getResultCode());
                    // Only RESULT_OK with data passes the app's response text on. A non-OK code or
                    // missing data both become the single entry "nothing", which
                    // upiPaymentDataOperation treats as a user cancel.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();

                        if (intent != null) {
                            String trxt = intent.getStringExtra("response");
                            Log.e("UPI", "onActivityResult: " + trxt);
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add(trxt);
                            upiPaymentDataOperation(dataList);
                        } else {
                            Log.e("UPI", "onActivityResult: " + "Return data is null");
                            //when data is null
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add("nothing");
                            upiPaymentDataOperation(dataList);
                        }
                    } else {
                        Log.e("UPI", "onActivityResult: " + "Return data is null");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList);
                    }
                });

        // Runs after the launcher is registered, so a navigation to the UPI app has a launcher to
        // use.
        setupViewModel();
    }

    /**
     * init must come first, because verification and analytics read the services and checkoutData
     * it stores.
     */
    private void setupViewModel() {
        viewModel.init(
                getActivityCompositionRoot().getApiService(),
                getActivityCompositionRoot().getAnalyticsApiService()
        );

        // Only the UPI-app and previous-activity actions are handled here; this observer ignores
        // the COD and UPI dialog actions.
        viewModel.navigation.observe(this, action -> {

            if (LorsaLixViewModel.NAVIGATE_TO_UPI_APP.equals(action)) {
                VerifyOrderData verifyOrderData = viewModel.verifyOrderData;
                CheckoutData checkoutData = viewModel.checkoutData;
                // verifyOrderData is the response stored by verifyOrder, and getUpiApp serves as
                // the package name for the intent.
                payUsingUpi(checkoutData.getUpiApp(), verifyOrderData);
                viewModel.eventHandler.triggerPaymentOptionClickAnalytics(UpiHelper.getUpiAppName(checkoutData.getUpiApp()));
            } else if (LorsaLixViewModel.NAVIGATE_TO_PREV_ACTIVITY.equals(action)) {
                finish();
            }

        });

        // Starts the flow: verifyOrder posts the navigation action that the observer above acts
        // on.
        viewModel.eventHandler.onVerifyOrderClick();
    }

    void payUsingUpi(String upiApp, VerifyOrderData verifyOrderData) {

        // Any exception, whether from decoding the link or from launching, ends the checkout with
        // an error.
        try {
            // The link is URL-decoded before parsing. setPackage limits the intent to the chosen
            // app, so if no activity there handles it, launch throws and the error is reported.
            Uri uri = Uri.parse(URLDecoder.decode(verifyOrderData.getUlink(), "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(upiApp);
            // Hides the UPI progress indicator before control passes to the external app.
            viewModel.dataModel.isUpiProgressBarVisible.set(false);
            upiPaymentActivityResultLauncher.launch(intent);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            Checkout.getInstance().mLorsalixPaymentListner.onPaymentError("Unable to open the UPI app. Please try again");
            Checkout.getInstance().checkoutData = null;
            finish();
        }

    }

    /**
     * Expects one entry holding the UPI response as &-separated key=value pairs. Example:
     * "Status=SUCCESS&ApprovalRefNo=123" gives status "success" and rrn "123", so polling starts
     * with the loader shown.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (isConnectionAvailable(LorsaLixTransActivity.this)) {
            String str = data.get(0);
            Log.e("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";
            // A null response becomes "discard", a token with no '=', so it falls to the cancel
            // branch.
            if (str == null) str = "discard";
            String status = "";

            String rrn = "";

            String[] response = str.split("&");

            for (int i = 0; i < response.length; i++) {
                String[] equalStr = response[i].split("=");

                // Keys are matched ignoring case, and only status values are lowercased. Any
                // segment without both key and value marks the whole response as cancelled.
                // Examples are "nothing", or "ApprovalRefNo=", whose trailing empty part split
                // drops.
                if (equalStr.length >= 2) {

                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        rrn = equalStr[1];
                    }

                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // Success is checked before the cancel marker, so "Status=SUCCESS&x" still counts as
            // success. Any other status without a marker, such as "Status=FAILURE", is a failure.
            if (status.equals("success")) {
                //Code to handle successful transaction here.
                Log.e("UPI", "payment successfull: " + rrn);

                // The UPI app's result is not final: the view model polls the server until it
                // reports PAID, then posts the navigation that finishes this screen.
                viewModel.eventHandler.onCheckOrderStatusClick(true);
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Log.e("UPI", "Cancelled by user: " + rrn);
                Checkout.getInstance().mLorsalixPaymentListner.onPaymentError("Payment cancelled by user.");
                Checkout.getInstance().checkoutData = null;
                finish();
            } else {
                Log.e("UPI", "failed payment: " + rrn);
                Checkout.getInstance().mLorsalixPaymentListner.onPaymentError("Payment failed.");
                Checkout.getInstance().checkoutData = null;
                finish();
            }
        } else {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(LorsaLixTransActivity.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
            Checkout.getInstance().mLorsalixPaymentListner.onPaymentError("Internet connection is not available. Please check and try again");
            Checkout.getInstance().checkoutData = null;
            finish();
        }
    }

    /**
     * Returns true only when the active network reports connected, connected-or-connecting and
     * available. A missing ConnectivityManager or no active network gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        boolean isConnected = false;

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {

            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {

                if (activeNetwork.isConnected()
                        && activeNetwork.isConnectedOrConnecting()
                        && activeNetwork.isAvailable()) {

                    isConnected = true;
                }
            }
        }

        return isConnected;
    }

}
