// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import java.util.List;

/** The purchases listener. */
public interface i_2 {
    void a(e_2 result, List<h_2> purchases);
}
