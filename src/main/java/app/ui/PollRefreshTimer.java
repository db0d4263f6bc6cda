package app.ui;

import android.os.CountDownTimer;

public final class PollRefreshTimer extends CountDownTimer {
    public final PollFragment pollCard;

    /**
     * Each timer finishes after 5000 ms. Because onFinish starts a new one, kept in the fragment's
     * refreshTimer, the poll is fetched again about every 5 seconds until the fragment cancels it.
     */
    public PollRefreshTimer(PollFragment pollCard) {
        super(5000L, 10000L);
        this.pollCard = pollCard;
    }

    // Fetches the poll again and schedules the next run
    @Override
    public final void onFinish() {
        pollCard.pollSource.fetch(pollCard.pollUpdateListener);
        pollCard.refreshTimer = new PollRefreshTimer(pollCard).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
