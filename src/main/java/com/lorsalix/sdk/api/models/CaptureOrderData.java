package com.lorsalix.sdk.api.models;

/**
 * Filled only from a response. payment_status is null when the payload leaves it out.
 */
public class CaptureOrderData {
    private String payment_status;

    public String getPaymentStatus() {
        return payment_status;
    }

    @Override
    public String toString() {
        return "CaptureOrderData{" +
                "payment_status='" + payment_status + '\'' +
                '}';
    }
}
