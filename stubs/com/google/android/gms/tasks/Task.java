/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Task, as its implementation that the sign-in
 * result is settled on: setException(e), getResult(cls) (throws the failure when it is of that class),
 * addOnSuccessListener(listener) (called on the main looper once the task has succeeded).
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    private T result;
    private Exception exception;

    void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public <X extends Exception> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            // Play services throws a RuntimeExecutionException here instead.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener listener) {
        // Posts at once, even when no result was ever set; Play services waits until the task
        // completes.
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }
}
