// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent; no store is bound here, so it answers unavailable. */
public class u implements Callable<Bundle> {
    public u(b_2 client, j_2 sku, String type) {
    }

    @Override
    public Bundle call() {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 3);
        result.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return result;
    }
}
