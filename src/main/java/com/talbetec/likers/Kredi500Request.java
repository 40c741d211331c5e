package com.talbetec.likers;

import c.a.c.p;
import c.a.c.w.k;

import java.util.HashMap;
import java.util.Map;

public class Kredi500Request extends k {
    public final PurchaseVerifier verifier;
    public Kredi500Request(PurchaseVerifier verifier, int method, String url, p.b_2 listener, p.a_2 t) {
        super(method, url, listener, t);
        this.verifier = verifier;
    }
    @Override
    public Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy500kredi");
        params.put("token", verifier.purchase.c() );
        return params;
    }
}
