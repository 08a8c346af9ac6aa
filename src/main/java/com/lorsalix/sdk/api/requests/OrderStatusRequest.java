/*
 * Builds the capture-status request body from the eight BaseRequest checkout values plus the given
 * auth token.
 */
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class OrderStatusRequest extends BaseRequest {
    String auth_token;

    public OrderStatusRequest(CheckoutData checkoutData, String auth_token) {
        super(checkoutData);
        this.auth_token = auth_token;
    }
}
