/*
 * Holds the checkout identifiers sent to the backend, and BaseRequest copies them into each
 * request body. With no setters, its fields are filled only by reflection, such as a JSON
 * converter.
 */
package com.lorsalix.sdk.api.models;

public class CheckoutData {

    private String request_id;
    private String lorsalix_oid;
    /**
     * Kept as a String, so the amount is passed on in the exact text form it was received in.
     */
    private String total;
    private String moid;
    private String mid;
    private String phone;
    private String order_type;
    /**
     * A final field with a constant initializer is a compile-time constant, so getOsType returns
     * "android" even if reflection writes another value into the field.
     */
    private final String os_type = "android";
    private String upi_app_package;

    public CheckoutData() {}

    public String getRequestId() {
        return request_id;
    }

    public String getLorsalixOid() {
        return lorsalix_oid;
    }

    public String getTotal() {
        return total;
    }

    public String getMoid() {
        return moid;
    }

    public String getMid() {
        return mid;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderType() {
        return order_type;
    }

    public String getOsType() {
        return os_type;
    }

    /**
     * BaseRequest does not copy this value, so no request body built from it carries the UPI app
     * package.
     */
    public String getUpiApp() {
        return upi_app_package;
    }

    @Override
    public String toString() {
        return "CheckoutData{" +
                "request_id='" + request_id + '\'' +
                ", lorsalix_oid='" + lorsalix_oid + '\'' +
                ", total='" + total + '\'' +
                ", moid='" + moid + '\'' +
                ", mid='" + mid + '\'' +
                ", phone='" + phone + '\'' +
                ", order_type='" + order_type + '\'' +
                ", os_type='" + os_type + '\'' +
                ", upi_app='" + upi_app_package + '\'' +
                '}';
    }
}
