package com.lorsalix.sdk;

import com.lorsalix.sdk.common.Constants;

/**
 * One UPI app offered for payment: its display name, icon and package.
 */
public class PaymentOptions {

    private final String name;
    private final int img;
    private final Constants.PayFrom payFrom;
    private final String packageName;

    public PaymentOptions(String name, int img, Constants.PayFrom payFrom, String packageName) {
        this.name = name;
        this.img = img;
        this.payFrom = payFrom;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
