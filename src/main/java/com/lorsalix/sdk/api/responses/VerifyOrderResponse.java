/*
 * Carries a verify-order answer: status code, status message and order data. Only getters are
 * declared, so nothing in this class sets the fields.
 */
package com.lorsalix.sdk.api.responses;

import com.lorsalix.sdk.api.models.VerifyOrderData;

public class VerifyOrderResponse {
    /**
     * Stays 0 when never assigned.
     */
    private int statusCode;
    private String statusMessage;
    private VerifyOrderData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public VerifyOrderData getData() {
        return data;
    }

    @Override
    public String toString() {
        // data prints through VerifyOrderData's toString, or as null when absent.
        return "VerifyOrderResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
