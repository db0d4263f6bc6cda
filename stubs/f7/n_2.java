/*
 * Stand-in for Play Core's com.google.android.play.core.tasks.Task implementation (minified f7.n_2): b is its
 * listener queue (b.a(entry) adds a listener), e() [flush] hands a completed task's result to the queued
 * listeners. The update stand-in's tasks are complete from the start.
 */
package f7;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final Queue b = new Queue();
    private Object result;

    public static n_2 forResult(Object result) {
        n_2 task = new n_2();
        task.result = result;
        return task;
    }

    /** [flush of the listener queue]: each queued listener gets the result once. */
    public void e() {
        List<g> entries;
        synchronized (b.entries) {
            entries = new ArrayList<>(b.entries);
            b.entries.clear();
        }
        for (g entry : entries) entry.complete(result);
    }

    /** The task's listener queue. */
    public static final class Queue {
        final List<g> entries = new ArrayList<>();

        /** [add(listener entry)] */
        public void a(Object entry) {
            synchronized (entries) {
                entries.add((g) entry);
            }
        }
    }
}
