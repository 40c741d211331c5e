// Stand-in for a Play services Task: a finished result whose listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Handler handler;
    private final T result;
    private final Exception exception;

    private Task(Handler handler, T result, Exception exception) {
        this.handler = handler;
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> completed(Handler handler, T result, Exception exception) {
        return new Task<>(handler == null ? new Handler(Looper.getMainLooper()) : handler, result, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        // A failed task throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** The failure, or null. */
    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The activity is ignored, whereas Play services drops the listener when that activity
        // stops.
        return addOnCompleteListener(listener);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        handler.post(() -> listener.onComplete(this));
        return this;
    }
}
