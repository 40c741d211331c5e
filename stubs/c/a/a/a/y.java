// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** Reports a product lookup that timed out. */
public class y implements Runnable {
    private final k listener;

    public y(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p.k, null);
    }
}
