/* Stand-in for Play Core's success-listener entry of a task: runs the listener on its executor. */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry {
    private final Executor executor;
    private final OnSuccessListener listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void complete(final Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }
}
