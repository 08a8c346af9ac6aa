package com.pelvolio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lorsalix.sdk.Checkout;
import com.lorsalix.sdk.LorsaLixPaymentListner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = LorsalixSdkModule.NAME)
public class LorsalixSdkModule extends ReactContextBaseJavaModule implements LorsaLixPaymentListner {
    /**
     * Name under which JavaScript finds this module; getName returns it.
     */
    public static final String NAME = "LorsalixSdk";
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";
    /**
     * JavaScript listeners subscribe by these exact strings.
     */
    private static final String PAYMENT_SUCCESS_EVENT = "LORSALIX::PAYMENT_SUCCESS";
    private static final String PAYMENT_FAILURE_EVENT = "LORSALIX::PAYMENT_ERROR";

    private final ReactApplicationContext reactContext;

    public LorsalixSdkModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
    }

  @ReactMethod
  public void isAppInstalled(String appName, Promise promise) {
    // appName is compared with package names, ignoring case, not with app labels.
    List<String> paymentApps = getListOfAppsWhichHandleDeepLink(reactContext.getPackageManager());
    for (String paymentApp: paymentApps) {
      if(paymentApp.equalsIgnoreCase(appName)) {
        promise.resolve(true);
        return;
      }
    }

    promise.resolve(false);
  }

  static List<String> getListOfAppsWhichHandleDeepLink(PackageManager packageManager) {
    Intent intent = new Intent(Intent.ACTION_MAIN, null);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    // This replaces the ACTION_MAIN set above, so the query is for ACTION_VIEW.
    intent.setAction(Intent.ACTION_VIEW);

    Uri uri = new Uri.Builder()
      .scheme("upi")
      .authority("pay")
      .build();

    intent.setData(uri);

    // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT.
    List<ResolveInfo> activities = packageManager.queryIntentActivities(
      intent, PackageManager.MATCH_DEFAULT_ONLY
    );

    List<String> packageList = new ArrayList<>();

    // There is one entry per matching activity, so a package with two handlers appears twice; an
    // empty result makes isAppInstalled resolve false.
    for (int i = 0; i < activities.size(); i++) {
      packageList.add(activities.get(i).activityInfo.packageName);
    }

    return packageList;
  }

    @ReactMethod
    public void openCart(String data, boolean env) {
      // Malformed JSON only prints a stack trace: the checkout is not opened and no event is sent.
      try {
          JSONObject checkoutData = new JSONObject(data);
          Checkout checkout = Checkout.getInstance();
          checkout.open(getCurrentActivity(), this ,checkoutData, env);

      }catch (JSONException e){
          e.printStackTrace();
      }
    }

    private void sendEvent(String eventName, WritableMap params){
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
    @Override
    public void onPaymentSuccess(JSONObject data) {
      try {
          // The converter takes every value, so no payload stops the success event.
          WritableMap map = Arguments.fromBundle(BundleJSONConverter.convertToBundle(data));
          sendEvent(PAYMENT_SUCCESS_EVENT,map);
      }catch (Exception e){
          e.printStackTrace();
      }
    }

    @Override
    public void onPaymentError(String data) {
      // The error string reaches JavaScript under the key message.
      WritableMap map = Arguments.createMap();
      map.putString("message", data);
      sendEvent(PAYMENT_FAILURE_EVENT, map);
    }

    @Override
    public String getName() {
      return NAME;
    }
}
