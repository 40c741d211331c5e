// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

/** The billing results. */
public final class p {
    public static final e_2 b = of(3), c = of(5), e = of(5), f = of(-2), g = of(-2), h = of(6), i = of(0), j = of(-1), k = of(-3), l = of(-2), m = of(-2);

    private static e_2 of(int code) {
        e_2 result = new e_2();
        result.a = code;
        return result;
    }
}
