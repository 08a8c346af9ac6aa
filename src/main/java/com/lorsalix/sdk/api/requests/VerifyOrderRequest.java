/*
 * Wraps the checkout data as a verify-order request; BaseRequest receives it unchanged.
 */
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class VerifyOrderRequest extends BaseRequest {
    public VerifyOrderRequest(CheckoutData checkoutData) {
        super(checkoutData);
    }
}
