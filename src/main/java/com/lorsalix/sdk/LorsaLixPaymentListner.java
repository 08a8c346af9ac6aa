package com.lorsalix.sdk;

import org.json.JSONObject;

/**
 * Receives the outcome of a payment opened through Checkout.
 */
public interface LorsaLixPaymentListner {

    void onPaymentSuccess(JSONObject data);

    void onPaymentError(String data);
}
