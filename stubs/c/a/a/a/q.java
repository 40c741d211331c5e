// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** A product id to look up. */
public class q {
    public final String a;

    public q(String a) {
        this.a = a;
    }
}
