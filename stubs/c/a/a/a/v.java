// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Looks up product details; no store is bound here, so none are found. */
public class v implements Callable<Void> {
    private final b_2 client;
    private final k listener;

    public v(b_2 client, String type, List<q> products, k listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(() -> listener.a(p.b, new ArrayList<>()));
        return null;
    }
}
