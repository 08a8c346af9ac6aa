package com.lorsalix.sdk;

import java.net.URLEncoder;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's payment backend, which can't be had here: a MockWebServer dispatcher on
 * 127.0.0.1 answering only the paths the SDK calls, from what each request carries.
 */
public class PaymentBackend extends Dispatcher {

    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        try {
            // Read from a copy, so a test can still read the recorded body.
            String text = request.getBody().clone().readUtf8();
            JSONObject body = new JSONObject(text.isEmpty() ? "{}" : text);
            if (path.endsWith("/v1/order/verify/")) {
                return verify(body);
            } else if (path.endsWith("/v1/user/send-otp/") || path.endsWith("/v1/user/resend-otp/")) {
                return json(200, new JSONObject().put("statusCode", 200).put("statusMessage", "OTP sent"));
            } else if (path.endsWith("/v1/payment/capture/")) {
                if (!issuedTokens.contains(body.optString("auth_token"))) {
                    return json(401, new JSONObject().put("statusCode", 401).put("statusMessage", "Unknown token"));
                }
                return json(200, new JSONObject().put("statusCode", 200).put("statusMessage", "Captured")
                        .put("data", new JSONObject().put("payment_status", "PAID")));
            } else if (path.contains("/api/analytics/events")) {
                return new MockResponse().setHeader("Content-Type", "application/json").setBody("\"recorded\"");
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse verify(JSONObject order) throws Exception {
        if (order.optString("request_id").isEmpty()) {
            return json(400, new JSONObject().put("statusCode", 400).put("statusMessage", "request_id is required"));
        }
        String token = UUID.randomUUID().toString();
        issuedTokens.add(token);
        String link = "upi://pay?pa=merchant@upi&pn=Merchant&tr=" + order.optString("request_id")
                + "&am=" + order.optString("total") + "&cu=INR";
        JSONObject data = new JSONObject(order.toString())
                .put("auth_token", token)
                .put("u_link", URLEncoder.encode(link, "UTF-8"));
        return json(200, new JSONObject().put("statusCode", 200).put("statusMessage", "Order verified").put("data", data));
    }

    private static MockResponse json(int code, JSONObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
