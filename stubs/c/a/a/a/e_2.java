// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** A billing result; a is its response code (0 OK). */
public class e_2 {
    public int a;
}
