/*
 * Volley string request that posts the product id buy1000kredi and the value of
 * verifier.purchase.c() to the URL it is built with.
 */
package com.talbetec.likers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Kredi1000Request extends StringRequest {
    public final PurchaseVerifier verifier;
    public Kredi1000Request(PurchaseVerifier verifier, int method, String url, Response.Listener<String> listener, Response.ErrorListener t) {
        super(method, url, listener, t);
        this.verifier = verifier;
    }
    @Override
    public Map<String, String> getParams() {
        // Volley reads this map to build the form body of a POST; PurchaseVerifier creates this
        // request with method 1, which is POST.
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy1000kredi");
        params.put("token", verifier.purchase.c() );
        return params;
    }
}
