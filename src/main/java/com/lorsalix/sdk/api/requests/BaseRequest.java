/*
 * Base class for the request bodies. It copies eight checkout values out of CheckoutData when
 * constructed, so later changes to that object never reach a request already built.
 */
package com.lorsalix.sdk.api.requests;

import com.lorsalix.sdk.api.models.CheckoutData;

public class BaseRequest {

    private String request_id;
    private String lorsalix_oid;
    private String total;
    private String moid;
    private String mid;
    private String phone;
    private String order_type;
    private String os_type;

    /**
     * A null checkoutData throws NullPointerException at the first getter call; upi_app_package is
     * left out of the copy.
     */
    public BaseRequest(CheckoutData checkoutData) {
        this.request_id = checkoutData.getRequestId();
        this.lorsalix_oid = checkoutData.getLorsalixOid();
        this.total = checkoutData.getTotal();
        this.moid = checkoutData.getMoid();
        this.mid = checkoutData.getMid();
        this.phone = checkoutData.getPhone();
        this.order_type = checkoutData.getOrderType();
        this.os_type = checkoutData.getOsType();
    }
}
