// Stand-in for Play services' TaskExecutors: an executor that runs on the main thread.
package c.c.a.b.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
