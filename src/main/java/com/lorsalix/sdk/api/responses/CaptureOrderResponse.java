/*
 * Holds the parsed reply of the capture call in ApiService: a status code, a status message and a
 * data object.
 */
package com.lorsalix.sdk.api.responses;

import com.lorsalix.sdk.api.models.CaptureOrderData;

public class CaptureOrderResponse {
    /**
     * A primitive int, so a code missing from the reply reads 0.
     */
    private int statusCode;
    private String statusMessage;
    /**
     * Public as well as returned by getData, so callers can read or replace it directly.
     */
    public CaptureOrderData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public CaptureOrderData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CaptureOrderResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
