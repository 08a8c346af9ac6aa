/*
 * Declares the Retrofit POST calls for the OTP and order flow. Each call serializes a request
 * object as the JSON body and returns a Single that emits the parsed response or an error. All
 * request types extend BaseRequest, so every call repeats the checkout identifiers.
 */
package com.lorsalix.sdk.api;

import com.lorsalix.sdk.api.requests.OrderStatusRequest;
import com.lorsalix.sdk.api.requests.SendOtpRequest;
import com.lorsalix.sdk.api.requests.VerifyOrderRequest;
import com.lorsalix.sdk.api.requests.VerifyOtpRequest;
import com.lorsalix.sdk.api.responses.CaptureOrderResponse;
import com.lorsalix.sdk.api.responses.SendOtpResponse;
import com.lorsalix.sdk.api.responses.VerifyOrderResponse;
import com.lorsalix.sdk.api.responses.VerifyOtpResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

  @Headers("Content-Type: application/json")
  @POST("v1/user/send-otp/")
  Single<SendOtpResponse> sendOtpRequest(@Body SendOtpRequest request);

  /**
   * Uses the same request and response types as the send call, so the two differ only by path.
   */
  @Headers("Content-Type: application/json")
  @POST("v1/user/resend-otp/")
  Single<SendOtpResponse> resendOtpRequest(@Body SendOtpRequest request);

  @Headers("Content-Type: application/json")
  @POST("v1/user/verify-otp/")
  Single<VerifyOtpResponse> verifyOtpRequest(@Body VerifyOtpRequest request);

  /**
   * The path is the payment capture endpoint, and the reply is parsed as a capture response rather
   * than a status type.
   */
  @Headers("Content-Type: application/json")
  @POST("v1/payment/capture/")
  Single<CaptureOrderResponse> checkOrderStatus(@Body OrderStatusRequest request);

  @Headers("Content-Type: application/json")
  @POST("v1/order/verify/")
  Single<VerifyOrderResponse> verifyOrderRequest(@Body VerifyOrderRequest request);
}
