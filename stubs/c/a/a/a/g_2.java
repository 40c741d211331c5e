// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** The consume listener. */
public interface g_2 {
    void a(e_2 result, String purchaseToken);
}
