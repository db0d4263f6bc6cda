/*
 * Queues poll reads and votes on one background thread and hands each resulting DataSnapshot back
 * to a listener on the main thread. fetch and vote only enqueue work. deliver posts the result
 * through mainHandler, and the closed flag is checked only when the posted task runs. So close()
 * drops late replies but does not cancel work that is already queued.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.PollDataListener;

/**
 * The fan poll record on the poll server (PollFragment.pollSource). Reads and votes run one after another off
 * the main thread, and each reply is handed to a PollDataListener on the main thread, until close().
 */
public final class PollSource {
    /**
     * Static, so every PollSource shares one thread: a vote queued before a fetch finishes first,
     * even across instances.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final String pollId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a write from any thread is seen by the check inside deliver's posted task.
     */
    private volatile boolean closed;

    public PollSource(String pollId) {
        this.pollId = pollId;
    }

    /** Reads the poll record. */
    public final void fetch(final PollDataListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(DataSnapshot.fetch(pollId), listener);
            }
        });
    }

    /** Adds one vote to countKey ("1count".."4count") and reads back the new record. */
    public final void vote(final String countKey, final PollDataListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                deliver(DataSnapshot.vote(pollId, countKey), listener);
            }
        });
    }

    /** Replies that arrive after this are dropped (the fragment's view is gone). */
    public final void close() {
        closed = true;
    }

    private void deliver(final DataSnapshot snapshot, final PollDataListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) listener.onPollData(snapshot);
            }
        });
    }
}
