package app.ui;

import android.os.CountDownTimer;

public final class PollRefreshTimer extends CountDownTimer {
    public final PollFragment poller;

    /**
     * Each timer finishes after 5000 ms. Because onFinish starts a new one, kept in the fragment's
     * refreshTimer, the poll is fetched again about every 5 seconds until the fragment cancels it.
     */
    public PollRefreshTimer(PollFragment poller) {
        super(5000L, 10000L);
        this.poller = poller;
    }

    // Fetches the poll again and schedules the next run
    @Override
    public final void onFinish() {
        poller.pollSource.fetch(poller.pollUpdateListener);
        poller.refreshTimer = new PollRefreshTimer(poller).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
