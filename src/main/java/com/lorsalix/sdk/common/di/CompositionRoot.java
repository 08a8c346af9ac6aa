/*
 * Supplies Retrofit service proxies for the main API and the analytics API, choosing production or
 * development base URLs from a boolean that each caller passes. Each API keeps one cached Retrofit
 * instance along with the environment flag it was built for, and a call with the other flag
 * replaces that instance. Both builders add RxJava2 call adapters and Gson conversion.
 */
package com.lorsalix.sdk.common.di;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;
import com.lorsalix.sdk.common.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompositionRoot {

    private static CompositionRoot compositionRoot;
    private Retrofit mRetrofit, mAnalyticsRetrofit;
    private boolean isProduction;
    private boolean isAnalyticsProduction;

    private CompositionRoot() {
    }


    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static CompositionRoot getInstance() {
        if (compositionRoot == null) {
            compositionRoot = new CompositionRoot();
        }
        return compositionRoot;
    }

    private Retrofit getRetrofit(boolean isProductionEnv) {

        // Rebuilds when nothing is cached or the requested environment differs. For example, a
        // call with true followed by one with false swaps the BASE_URL client for a DEV_BASE_URL
        // one. The flag is stored before building, so later calls with the same flag reuse the new
        // client.
        if (mRetrofit == null || isProduction != isProductionEnv) {
            isProduction = isProductionEnv;
            String url = isProduction ? Constants.BASE_URL : Constants.DEV_BASE_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return mRetrofit;
    }

    private Retrofit getAnalyticsRetrofit(boolean isProduction) {

        // The analytics client tracks its own flag, so switching the analytics environment never
        // rebuilds the main client, and the reverse also holds.
        if (mAnalyticsRetrofit == null || isAnalyticsProduction != isProduction) {
            isAnalyticsProduction = isProduction;
            String url = isProduction ? Constants.BASE_URL_ANALYTICS : Constants.DEV_BASE_URL_ANALYTICS;
            mAnalyticsRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return mAnalyticsRetrofit;
    }

    public ApiService getApiService(boolean isProduction) {
        return getRetrofit(isProduction).create(ApiService.class);
    }

    public AnalyticsApiService getAnalyticsApiService(boolean isProduction) {
        return getAnalyticsRetrofit(isProduction).create(AnalyticsApiService.class);
    }

}
