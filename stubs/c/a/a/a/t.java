// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import java.util.concurrent.Callable;

/** Consumes a purchase that the store handed in. */
public class t implements Callable<Void> {
    private final b_2 client;
    private final f_2 params;
    private final g_2 listener;

    public t(b_2 client, f_2 params, g_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(() -> listener.a(p.i, params.a));
        return null;
    }
}
