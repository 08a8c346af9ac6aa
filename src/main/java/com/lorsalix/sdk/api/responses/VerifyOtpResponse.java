/*
 * Holds a verify-OTP reply's status code and message, written only by deserialization since
 * nothing else sets them.
 */
package com.lorsalix.sdk.api.responses;

/**
 * statusCode reads 0 when the payload leaves it out.
 */
public class VerifyOtpResponse {
    private int statusCode;
    private String statusMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        // The message is quoted, so a null one shows as 'null'.
        return "VerifyOtpResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                '}';
    }
}
