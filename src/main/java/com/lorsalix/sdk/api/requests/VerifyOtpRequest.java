/*
 * Request body for OTP verification: the BaseRequest checkout values plus the given OTP string.
 */
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class VerifyOtpRequest extends BaseRequest {
    private String otp;

    public VerifyOtpRequest(CheckoutData checkoutData, String otp) {
        super(checkoutData);
        this.otp = otp;
    }
}
