/*
 * Shared configuration for the SDK. It holds production and development base URLs for the main and
 * analytics services, request codes for four payment apps, the Android package names of 21 UPI
 * apps, and the PayFrom enum that names those apps. Every field is static and not final, so an
 * assignment anywhere changes what every later reader sees.
 */
package com.lorsalix.sdk.common;

public class Constants {
    //Prod
    public static String BASE_URL = "https://api.checkout.example/";
    /**
     * Each base URL ends in "/", which Retrofit requires of a base URL; relative paths such as
     * those in ApiService resolve beneath it.
     */
    public static String BASE_URL_ANALYTICS = "https://hits.checkout.example/";

    //Dev
    public static String DEV_BASE_URL = "https://sandbox.checkout.example/";
    public static String DEV_BASE_URL_ANALYTICS = "https://devhits.checkout.example/";

    /**
     * Four distinct codes, 100 to 103; none of the other package names has a code of its own.
     */
    public static int GOOGLE_PAY_REQUEST_CODE = 100;
    public static int AMAZON_PAY_REQUEST_CODE = 101;
    public static int PHONE_PAY_REQUEST_CODE = 102;
    public static int Paytm_PAY_REQUEST_CODE = 103;

    /**
     * There is one package name per PayFrom constant, 21 of each. The enum lists the apps in a
     * different order, though, so matching the two by position does not work.
     */
    public static String GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";
    public static String AMAZON_PAY_PACKAGE_NAME = "in.amazon.mShop.android.shopping";
    public static String PHONE_PAY_PACKAGE_NAME = "com.phonepe.app";
    public static String BHIM_PACKAGE_NAME = "in.org.npci.upiapp";
    public static String PAYTM_PACKAGE_NAME = "net.one97.paytm";
    public static String SBI_PAY_PACKAGE_NAME = "com.sbi.upi";
    public static String IMobileICICI_PACKAGE_NAME = "com.csam.icici.bank.imobile";
    public static String MiPAY_PACKAGE_NAME = "com.mipay.in.wallet";
    public static String TRUE_CALLER_PACKAGE_NAME = "com.truecaller";
    public static String MY_AIRTEL_PACKAGE_NAME = "com.myairtelapp";
    public static String AXIS_PAY_PACKAGE_NAME = "com.upi.axispay";
    public static String BARODA_PAY_PACKAGE_NAME = "com.bankofbaroda.upi";
    public static String RBL_PAY_PACKAGE_NAME = "com.rblbank.upi";
    public static String INDUS_PAY_PACKAGE_NAME = "com.mgs.induspsp";
    public static String LOTZA_UPI_PACKAGE_NAME = "com.upi.federalbank.org.lotza";
    public static String YES_PAY_PACKAGE_NAME = "com.YesBank";
    public static String CITI_MOBILE_PACKAGE_NAME = "com.citiuat";
    public static String HSBC_PAY_PACKAGE_NAME = "com.mgs.hsbcupi";
    public static String DIGI_BANK_PACKAGE_NAME = "com.dbs.in.digitalbank";
    public static String KOTAK_MOBILE_PACKAGE_NAME = "com.msf.kbank.mobile";
    public static String SIB_MIRROR_PACKAGE_NAME = "com.SIBMobile";


    public enum PayFrom {
        GooglePay,
        PhonePe,
        AmazonPay,
        BHIM,
        Paytm,
        SbiPay,
        IMobileICICI,
        MiPay,
        TrueCallerUpi,
        MyAirtelUpi,
        AxisPay,
        BarodaPay,
        RBLPay,
        IndusPay,
        LotzaUPI,
        YESPAY,
        CitiMobile,
        DigiBank,
        HSBCSimplyPay,
        KotakMobile,
        SIBMirror
    }
}
