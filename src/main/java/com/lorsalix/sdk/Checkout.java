package com.lorsalix.sdk;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorsalix.sdk.api.models.CheckoutData;

import org.json.JSONObject;

/**
 * Entry point of the SDK. open keeps the listener, the order and the environment for the payment
 * screen, which reports the outcome to the listener.
 */
public class Checkout {

    private static Checkout checkout;

    public LorsaLixPaymentListner mLorsalixPaymentListner;
    public CheckoutData checkoutData;
    /**
     * True sends requests to the production base URL, false to the dev one.
     */
    public boolean isProduction;

    private Checkout() {
    }

    public static Checkout getInstance() {
        if (checkout == null) {
            checkout = new Checkout();
        }
        return checkout;
    }

    /**
     * The JSON keys are CheckoutData's field names (request_id, lorsalix_oid, total, ...).
     */
    public void open(Activity activity, LorsaLixPaymentListner listener, JSONObject orderData, boolean isProduction) {
        this.mLorsalixPaymentListner = listener;
        this.isProduction = isProduction;
        this.checkoutData = new Gson().fromJson(orderData.toString(), CheckoutData.class);
        activity.startActivity(new Intent(activity, LorsaLixTransActivity.class));
    }
}
