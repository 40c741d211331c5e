// Stand-in for a Play services Task: a finished result whose listeners run on the main thread.
package c.c.a.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class g_2<T> {
    private final Handler handler;
    private final T result;
    private final Exception exception;

    private g_2(Handler handler, T result, Exception exception) {
        this.handler = handler;
        this.result = result;
        this.exception = exception;
    }

    public static <T> g_2<T> completed(Handler handler, T result, Exception exception) {
        return new g_2<>(handler == null ? new Handler(Looper.getMainLooper()) : handler, result, exception);
    }

    /** Whether the task succeeded. */
    public boolean d() {
        return exception == null;
    }

    /** The result. */
    public T b() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** The failure, or null. */
    public Exception a() {
        return exception;
    }

    public g_2<T> a(Activity activity, c_2<T> listener) {
        return a(listener);
    }

    public g_2<T> a(c_2<T> listener) {
        handler.post(() -> listener.a(this));
        return this;
    }
}
