package app.ui;

import android.os.CountDownTimer;

/**
 * One-shot 10 s timer. onFinish reloads and starts a fresh one, kept in the fragment's refreshTimer,
 * so fixtures reload every 10 s until the fragment cancels it.
 */
public final class FixturesRefreshTimer extends CountDownTimer {
    public final FixturesFragment fragment;

    public FixturesRefreshTimer(FixturesFragment fragment) {
        super(10000, 10000);
        this.fragment = fragment;
    }

    public final void onFinish() {
        fragment.loader.loadCurrentMatches(fragment.listener);

        fragment.refreshTimer = new FixturesRefreshTimer(fragment).start();
    }

    public final void onTick(long millisUntilFinished) {
    }
}
