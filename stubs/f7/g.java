/* Stand-in for Play Core's success-listener entry of a task (minified f7.g): runs the listener on its executor. */
package f7;

import java.util.concurrent.Executor;

public final class g {
    private final Executor executor;
    private final b_2 listener;

    public g(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void complete(final Object result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.b(result);
            }
        });
    }
}
