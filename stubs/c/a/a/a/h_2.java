// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, from the store's JSON: a() order id, b() purchase time, c() token, d() product. */
public class h_2 {
    private final JSONObject json;

    public h_2(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String a() {
        return json.optString("orderId");
    }

    public long b() {
        return json.optLong("purchaseTime");
    }

    public String c() {
        return json.optString("purchaseToken", json.optString("token", null));
    }

    public String d() {
        return json.optString("productId");
    }
}
