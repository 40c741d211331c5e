// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The purchases-updated receiver; b tells whether it is registered. */
public class r extends BroadcastReceiver {
    public boolean b;
    public final s c_4;

    r(s c_4) {
        this.c_4 = c_4;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
