// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** Reports a consume that timed out. */
public class x implements Runnable {
    private final g_2 listener;
    private final f_2 params;

    public x(g_2 listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(p.k, params.a);
    }
}
