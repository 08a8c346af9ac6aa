package com.lorsalix.sdk.common.di;

import android.app.Activity;

import com.lorsalix.sdk.Checkout;
import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;

/**
 * One per activity: hands on the shared CompositionRoot's services for the environment that
 * Checkout.open was given.
 */
public class ActivityCompositionRoot {

    private final CompositionRoot compositionRoot;

    public ActivityCompositionRoot(CompositionRoot compositionRoot, Activity activity) {
        this.compositionRoot = compositionRoot;
    }

    public ApiService getApiService() {
        return compositionRoot.getApiService(Checkout.getInstance().isProduction);
    }

    public AnalyticsApiService getAnalyticsApiService() {
        return compositionRoot.getAnalyticsApiService(Checkout.getInstance().isProduction);
    }
}
