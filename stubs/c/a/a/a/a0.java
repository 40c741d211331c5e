// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import android.os.Bundle;

/** Asks the store for a buy intent with extra parameters; answers as u does. */
public class a0 extends u {
    public a0(b_2 client, int apiVersion, j_2 sku, String type, d_2 params, Bundle extras) {
        super(client, sku, type);
    }
}
