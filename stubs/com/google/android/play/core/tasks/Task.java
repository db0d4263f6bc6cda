/*
 * Stand-in for Play Core's com.google.android.play.core.tasks.Task, as its implementation: listenerQueue is its
 * listener queue (listenerQueue.add(entry) adds a listener), flushListeners() hands a completed task's result to the
 * queued listeners. The update stand-in's tasks are complete from the start.
 */
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task {
    /**
     * Entries added here wait for flushListeners even though the task is already complete; Play
     * Core runs a listener added to a completed task at once.
     */
    public final Queue listenerQueue = new Queue();
    private Object result;

    public static Task forResult(Object result) {
        Task task = new Task();
        task.result = result;
        return task;
    }

    /** Each queued listener gets the result once. */
    public void flushListeners() {
        List<SuccessListenerEntry> entries;
        synchronized (listenerQueue.entries) {
            entries = new ArrayList<>(listenerQueue.entries);
            listenerQueue.entries.clear();
        }
        for (SuccessListenerEntry entry : entries) entry.complete(result);
    }

    /** The task's listener queue. */
    public static final class Queue {
        final List<SuccessListenerEntry> entries = new ArrayList<>();

        public void add(Object entry) {
            synchronized (entries) {
                entries.add((SuccessListenerEntry) entry);
            }
        }
    }
}
