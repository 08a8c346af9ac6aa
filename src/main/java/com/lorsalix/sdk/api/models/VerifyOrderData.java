/*
 * Holds the result of order verification: merchant and order identifiers, UI flags, a nested Msg,
 * an auth token and payment details. The fields have no setters, so only reflection, such as a
 * JSON converter, fills them; the getters return them unchanged. Field names mix snake_case with
 * camelCase (formSubmit, cancelButton, qrCode, platformBillID), so if keys are matched by field
 * name, each spelling must match exactly.
 */
package com.lorsalix.sdk.api.models;

import java.util.List;

public class VerifyOrderData {

    /**
     * The flags are primitive booleans, so any flag missing from the data reads false rather than
     * null.
     */
    private boolean customer_feedback;
    private String logo;
    private boolean whatsapp_opt_in;
    private boolean enable_whatsapp_opt_in;
    private String mid;
    private String moid;
    private String phone;
    private String order_type;
    /**
     * Kept as a String like timer, so a caller that needs a number must parse it; a missing value
     * is null.
     */
    private String thank_you_timer;
    private boolean show_submit_button;
    private boolean formSubmit;
    private String request_id;
    private String lorsalix_oid;
    private String total;
    private boolean merchant_user_verified;
    /**
     * Null when absent, and toString then prints msg=null.
     */
    private Msg msg;
    private String auth_token;
    /**
     * A String rather than a boolean, so its value has to be compared as text.
     */
    private String otp_verified;
    private String transaction_id;
    private String payment_method;
    private String payment_link;
    private String timer;
    private boolean cancelButton;

    /**
     * Null rather than an empty list when absent, so iterating it needs a null check first.
     */
    private List<String> uapp;
    private String u_link;
    private String qrCode;
    private String platformBillID;

    public boolean isCustomerFeedback() {
        return customer_feedback;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isWhatsappOptIn() {
        return whatsapp_opt_in;
    }

    public boolean isEnableWhatsappOptIn() {
        return enable_whatsapp_opt_in;
    }

    public String getMid() {
        return mid;
    }

    public String getMoid() {
        return moid;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderType() {
        return order_type;
    }

    public String getThankYouTimer() {
        return thank_you_timer;
    }

    public boolean isShowSubmitButton() {
        return show_submit_button;
    }

    public boolean isFormSubmit() {
        return formSubmit;
    }

    public String getRequestId() {
        return request_id;
    }

    public String getLorsalixOid() {
        return lorsalix_oid;
    }

    public String getTotal() {
        return total;
    }

    public boolean isMerchantUserVerified() {
        return merchant_user_verified;
    }

    public Msg getMsg() {
        return msg;
    }

    public String getAuthToken() {
        return auth_token;
    }

    public String getOtpVerified() {
        return otp_verified;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getPaymentMethod() {
        return payment_method;
    }

    public String getPaymentLink() {
        return payment_link;
    }

    public String getTimer() {
        return timer;
    }

    public boolean isCancelButton() {
        return cancelButton;
    }

    public List<String> getUapp() {
        return uapp;
    }

    public String getUlink() {
        return u_link;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getPlatformBillID() {
        return platformBillID;
    }

    @Override
    public String toString() {
        // Prints all 27 fields, the nested Msg through its own toString and the list through
        // List.toString.
        return "VerifyOrderData{" +
                "customer_feedback=" + customer_feedback +
                ", logo='" + logo + '\'' +
                ", whatsapp_opt_in=" + whatsapp_opt_in +
                ", enable_whatsapp_opt_in=" + enable_whatsapp_opt_in +
                ", mid='" + mid + '\'' +
                ", moid='" + moid + '\'' +
                ", phone='" + phone + '\'' +
                ", order_type='" + order_type + '\'' +
                ", thank_you_timer='" + thank_you_timer + '\'' +
                ", show_submit_button=" + show_submit_button +
                ", formSubmit=" + formSubmit +
                ", request_id='" + request_id + '\'' +
                ", lorsalix_oid='" + lorsalix_oid + '\'' +
                ", total='" + total + '\'' +
                ", merchant_user_verified=" + merchant_user_verified +
                ", msg=" + msg +
                ", auth_token='" + auth_token + '\'' +
                ", otp_verified='" + otp_verified + '\'' +
                ", transaction_id=" + transaction_id +
                ", payment_method='" + payment_method + '\'' +
                ", payment_link='" + payment_link + '\'' +
                ", timer='" + timer + '\'' +
                ", cancelButton=" + cancelButton +
                ", uapp=" + uapp +
                ", u_link='" + u_link + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", platformBillID='" + platformBillID + '\'' +
                '}';
    }
}
