package com.lorsalix.sdk.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorsalix.sdk.PaymentOptions;
import com.lorsalix.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class keeps no fields, so calls need no instance and no setup
 * order.
 */
public class UpiHelper {

    /**
     * The result follows the order of preferedUpiApps, not the order of the installed apps. An
     * empty preference list, or one with no installed match, returns an empty list rather than
     * null. A key repeated in the list adds a second identical entry, and a null list or a null
     * element throws NullPointerException.
     */
    public static List<PaymentOptions> getPaymentOptions(PackageManager packageManager, List<String> preferedUpiApps) {
        List<PaymentOptions> upiPaymentOptions = new ArrayList<>();
        // The package query runs once here, before the loop, so every key is checked against the
        // same snapshot of installed apps instead of querying the system once per key.
        List<String> installedUpiApps = UpiHelper.getListOfAppsWhichHandleDeepLink(packageManager);
        for (String preferedUpiApp : preferedUpiApps) {
            // Lowercasing makes the match case-insensitive, so "PhonePe", "phonepe" and the
            // "axisPay" form returned by getUpiAppName all reach their case. A key that matches no
            // label falls through the switch and adds nothing.
            switch (preferedUpiApp.toLowerCase()) {
                case "phonepe":
                    // Each case follows the same pattern: test one package constant against the
                    // installed list, and on a hit add a display label, an icon resource, a
                    // PayFrom value and that same package name.
                    if (isAppInstalled(installedUpiApps, Constants.PHONE_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("PhonePe", R.drawable.ic_phone_pay, Constants.PayFrom.PhonePe, Constants.PHONE_PAY_PACKAGE_NAME));
                    }
                    break;

                case "mipay":
                    if (isAppInstalled(installedUpiApps, Constants.MiPAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("miPay", R.drawable.ic_mi, Constants.PayFrom.MiPay, Constants.MiPAY_PACKAGE_NAME));
                    }
                    break;
                case "amazonpay":
                    if (isAppInstalled(installedUpiApps, Constants.AMAZON_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Amazon Pay", R.drawable.ic_amazon_icon, Constants.PayFrom.AmazonPay, Constants.AMAZON_PAY_PACKAGE_NAME));
                    }
                    break;
                case "tez":
                    if (isAppInstalled(installedUpiApps, Constants.GOOGLE_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Google Pay", R.drawable.ic_google_icon, Constants.PayFrom.GooglePay, Constants.GOOGLE_PAY_PACKAGE_NAME));
                    }
                    break;
                case "paytm":
                    if (isAppInstalled(installedUpiApps, Constants.PAYTM_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Paytm", R.drawable.ic_paytm, Constants.PayFrom.Paytm, Constants.PAYTM_PACKAGE_NAME));
                    }
                    break;
                // The generic key "upi" selects the BHIM package, and getUpiAppName maps BHIM back
                // to "upi", so the two methods stay consistent for this app.
                case "upi":
                    if (isAppInstalled(installedUpiApps, Constants.BHIM_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM ", R.drawable.ic_bhim, Constants.PayFrom.BHIM, Constants.BHIM_PACKAGE_NAME));
                    }
                    break;
                case "axispay":
                    if (isAppInstalled(installedUpiApps, Constants.AXIS_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Axis Pay", R.drawable.ic_axis, Constants.PayFrom.AxisPay, Constants.AXIS_PAY_PACKAGE_NAME));
                    }
                    break;
                case "sbipay":
                    if (isAppInstalled(installedUpiApps, Constants.SBI_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("SBI Pay", R.drawable.ic_sbi, Constants.PayFrom.SbiPay, Constants.SBI_PAY_PACKAGE_NAME));
                    }
                    break;
                case "imobileicici":
                    if (isAppInstalled(installedUpiApps, Constants.IMobileICICI_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("iMobile by ICICI", R.drawable.ic_icici, Constants.PayFrom.IMobileICICI, Constants.IMobileICICI_PACKAGE_NAME));
                    }
                    break;
                case "kotakmobile":
                    if (isAppInstalled(installedUpiApps, Constants.KOTAK_MOBILE_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Kotak Mobile", R.drawable.ic_kotak_mobile, Constants.PayFrom.KotakMobile, Constants.KOTAK_MOBILE_PACKAGE_NAME));
                    }
                    break;
                case "barodapay":
                    if (isAppInstalled(installedUpiApps, Constants.BARODA_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM Baroda Pay", R.drawable.ic_baroda_pay, Constants.PayFrom.BarodaPay, Constants.BARODA_PAY_PACKAGE_NAME));
                    }
                    break;
                case "rblpay":
                    if (isAppInstalled(installedUpiApps, Constants.RBL_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM RBL Pay", R.drawable.ic_rbl_pay, Constants.PayFrom.RBLPay, Constants.RBL_PAY_PACKAGE_NAME));
                    }
                    break;
                case "induspay":
                    if (isAppInstalled(installedUpiApps, Constants.INDUS_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM Indus Pay", R.drawable.ic_indus_pay, Constants.PayFrom.IndusPay, Constants.INDUS_PAY_PACKAGE_NAME));
                    }
                    break;
                case "yespay":
                    if (isAppInstalled(installedUpiApps, Constants.YES_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM YES PAY", R.drawable.ic_yes_pay, Constants.PayFrom.YESPAY, Constants.YES_PAY_PACKAGE_NAME));
                    }
                    break;
                case "citimobile":
                    if (isAppInstalled(installedUpiApps, Constants.CITI_MOBILE_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Citi Mobile", R.drawable.ic_citi, Constants.PayFrom.RBLPay, Constants.CITI_MOBILE_PACKAGE_NAME));
                    }
                    break;
                case "digibank":
                    if (isAppInstalled(installedUpiApps, Constants.DIGI_BANK_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("digibank", R.drawable.ic_digi, Constants.PayFrom.DigiBank, Constants.DIGI_BANK_PACKAGE_NAME));
                    }
                    break;
                case "hsbcsimplypay":
                    if (isAppInstalled(installedUpiApps, Constants.HSBC_PAY_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("HSBC Simply Pay", R.drawable.ic_hsbc, Constants.PayFrom.HSBCSimplyPay, Constants.HSBC_PAY_PACKAGE_NAME));
                    }
                    break;
                case "sibmirror":
                    if (isAppInstalled(installedUpiApps, Constants.SIB_MIRROR_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("SIB Mirror", R.drawable.ic_sib, Constants.PayFrom.SIBMirror, Constants.SIB_MIRROR_PACKAGE_NAME));
                    }
                    break;
                case "myairtelupi":
                    if (isAppInstalled(installedUpiApps, Constants.MY_AIRTEL_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("MyAirtel UPI", R.drawable.ic_airtel, Constants.PayFrom.MyAirtelUpi, Constants.MY_AIRTEL_PACKAGE_NAME));
                    }
                    break;
                case "lotzaupi":
                    if (isAppInstalled(installedUpiApps, Constants.LOTZA_UPI_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("BHIM LOTZA UPI", R.drawable.ic_lotza, Constants.PayFrom.LotzaUPI, Constants.LOTZA_UPI_PACKAGE_NAME));
                    }
                    break;
                case "truecaller":
                    if (isAppInstalled(installedUpiApps, Constants.TRUE_CALLER_PACKAGE_NAME)) {
                        upiPaymentOptions.add(new PaymentOptions("Truecaller", R.drawable.ic_true_caller, Constants.PayFrom.TrueCallerUpi, Constants.TRUE_CALLER_PACKAGE_NAME));
                    }
                    break;

            }
        }
        // The returned list is newly created on each call, so the caller can change it without
        // affecting later calls.
        return upiPaymentOptions;
    }

    /**
     * Linear, case-insensitive scan. For n installed packages this is O(n) per preferred key,
     * which is small for the short lists a device usually has.
     */
    private static boolean isAppInstalled(List<String> installedUpiApps, String packageName) {
        for (String app : installedUpiApps) {
            // equalsIgnoreCase treats a package reported as "com.Example.App" as equal to a
            // constant written "com.example.app".
            if (app.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    static List<String> getListOfAppsWhichHandleDeepLink(PackageManager packageManager) {
        // The ACTION_MAIN given here is overwritten by setAction below, so only ACTION_VIEW takes
        // part in the query.
        Intent baseIntent = new Intent(Intent.ACTION_MAIN, null);
        baseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // BROWSABLE restricts matches to activities whose intent filters declare that category, as
        // deep-link handlers do.
        baseIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        baseIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .build();
        baseIntent.setData(uri);

        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT. Those are the
        // ones an implicit startActivity could actually launch.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);
        List<String> upiAppsPackageNames = new ArrayList<>();
        // A package with two matching activities is added twice. That does no harm here, because
        // isAppInstalled only tests whether a name is present.
        for (int i = 0; i < resolveInfoList.size(); i++) {
            upiAppsPackageNames.add(resolveInfoList.get(i).activityInfo.packageName);
        }
        return upiAppsPackageNames;
    }

    /**
     * Reverse lookup from package name to preference key. The package is compared
     * case-insensitively against each constant in turn, and the first match wins. The returned
     * keys mix letter cases, for example "Paytm" and "axisPay", but each one lowercases to a case
     * label in getPaymentOptions. A null packageName throws NullPointerException on the first
     * comparison.
     */
    public static String getUpiAppName(String packageName) {
        // Example: the PhonePe package constant returns "phonepe". If that string is passed back
        // in a preference list, it selects the same app in getPaymentOptions, provided the app is
        // installed.
        if (packageName.equalsIgnoreCase(Constants.PHONE_PAY_PACKAGE_NAME)) {
            return "phonepe";
        } else if (packageName.equalsIgnoreCase(Constants.PAYTM_PACKAGE_NAME)) {
            return "Paytm";
        } else if (packageName.equalsIgnoreCase(Constants.GOOGLE_PAY_PACKAGE_NAME)) {
            return "tez";
        } else if (packageName.equalsIgnoreCase(Constants.BHIM_PACKAGE_NAME)) {
            return "upi";
        } else if (packageName.equalsIgnoreCase(Constants.AMAZON_PAY_PACKAGE_NAME)) {
            return "amazonpay";
        } else if (packageName.equalsIgnoreCase(Constants.AXIS_PAY_PACKAGE_NAME)) {
            return "axisPay";
        } else if (packageName.equalsIgnoreCase(Constants.SBI_PAY_PACKAGE_NAME)) {
            return "sbiPay";
        } else if (packageName.equalsIgnoreCase(Constants.IMobileICICI_PACKAGE_NAME)) {
            return "iMobileICICI";
        } else if (packageName.equalsIgnoreCase(Constants.KOTAK_MOBILE_PACKAGE_NAME)) {
            return "KotakMobile";
        } else if (packageName.equalsIgnoreCase(Constants.BARODA_PAY_PACKAGE_NAME)) {
            return "barodaPay";
        } else if (packageName.equalsIgnoreCase(Constants.RBL_PAY_PACKAGE_NAME)) {
            return "RBLPay";
        } else if (packageName.equalsIgnoreCase(Constants.INDUS_PAY_PACKAGE_NAME)) {
            return "IndusPay";
        } else if (packageName.equalsIgnoreCase(Constants.YES_PAY_PACKAGE_NAME)) {
            return "YESPAY";
        } else if (packageName.equalsIgnoreCase(Constants.CITI_MOBILE_PACKAGE_NAME)) {
            return "CitiMobile";
        } else if (packageName.equalsIgnoreCase(Constants.DIGI_BANK_PACKAGE_NAME)) {
            return "DigiBank";
        } else if (packageName.equalsIgnoreCase(Constants.HSBC_PAY_PACKAGE_NAME)) {
            return "HSBCSimplyPay";
        } else if (packageName.equalsIgnoreCase(Constants.SIB_MIRROR_PACKAGE_NAME)) {
            return "SIBMirror";
        } else if (packageName.equalsIgnoreCase(Constants.MY_AIRTEL_PACKAGE_NAME)) {
            return "myAirtelUpi";
        } else if (packageName.equalsIgnoreCase(Constants.LOTZA_UPI_PACKAGE_NAME)) {
            return "LotzaUPI";
        } else if (packageName.equalsIgnoreCase(Constants.TRUE_CALLER_PACKAGE_NAME)) {
            // "Truecaller" lowercases to "truecaller", which matches the getPaymentOptions case
            // for the same package constant.
            return "Truecaller";
        } else if (packageName.equalsIgnoreCase(Constants.MiPAY_PACKAGE_NAME)) {
            return "miPay";
        } else {
            // An unrecognised package yields an empty string rather than null. Callers can test
            // isEmpty() without a null check, and passing this value into getPaymentOptions
            // matches no case.
            return "";
        }

    }
}
