/*
 * Declares three Retrofit POST calls that report analytics events. Each path fixes an event_type,
 * and all other data goes as query parameters, so no request body is sent. Each call returns a
 * Single that emits the response text once or an error.
 */
package com.lorsalix.sdk.api;

import io.reactivex.Single;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnalyticsApiService {

  @Headers("Content-Type: application/json")
  @POST("api/analytics/events?event_type=page_load")
  Single<String> triggerOnLoadAnalytics(@Query("event") String event, @Query("request_id") String request_id, @Query("app_count") int count);

  @Headers("Content-Type: application/json")
  @POST("api/analytics/events?event_type=click")
  Single<String> triggerOnClickAnalytics(@Query("event") String event, @Query("request_id") String request_id);

  @Headers("Content-Type: application/json")
  @POST("api/analytics/events?event_type=otp_dialog_load")
  Single<String> triggerOnShowOtpDialogAnalytics(@Query("request_id") String request_id);

}
