package com.lorsalix.sdk;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;

public class LorsaLixTransActivityTest extends SdkTest {

    @Test
    public void verifiesTheOrderOnCreation() throws Exception {
        open(order("upi", ""), true);

        RecordedRequest request = next(prod);
        assertEquals("/v1/order/verify/", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("req-1", body.getString("request_id"));
        assertEquals("oid-1", body.getString("lorsalix_oid"));
        assertEquals("149.50", body.getString("total"));
        assertEquals("moid-1", body.getString("moid"));
        assertEquals("mid-1", body.getString("mid"));
        assertEquals("9999999999", body.getString("phone"));
        assertEquals("upi", body.getString("order_type"));
        assertEquals("android", body.getString("os_type"));
    }
}
