// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import android.content.Context;

/** The broadcast manager: a its context, b its receiver. */
public class s {
    public final Context a;
    public final r b;

    s(Context a) {
        this.a = a;
        this.b = new r(this);
    }
}
