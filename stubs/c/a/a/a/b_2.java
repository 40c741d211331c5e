// Stand-in for Play Billing (billing service: not rebuilt). No Play Store is bound here, so the
// client reports the service unavailable; only a test may make it ready (field a = 2).
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The billing client: a is its state (0 disconnected, 1 connecting, 2 connected, 3 closed). */
public class b_2 extends a_2 {
    public int a;
    public final String b = "4.0.0";
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final s d;
    public final Context e;
    public o g;
    public boolean h, k, m, p_2, q, r, s;
    public final i_2 listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b_2(String unused, boolean enablePendingPurchases, Context context, i_2 listener) {
        this.e = context;
        this.listener = listener;
        this.d = new s(context);
    }

    /** Whether the client is connected. */
    public boolean a() {
        return a == 2;
    }

    /** The handler that results are delivered on. */
    public Handler b() {
        return c_4;
    }

    /** The result to report when a call could not be started. */
    public e_2 c() {
        return a == 0 || a == 3 ? p.j : p.h;
    }

    /** Runs a call to the billing service, or runs onTimeout on handler if it takes too long. */
    public Future<?> a(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** Reports a purchase flow result to the purchases listener. */
    public e_2 a(e_2 result) {
        c_4.post(() -> listener.a(result, null));
        return result;
    }
}
