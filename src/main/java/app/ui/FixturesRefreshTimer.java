package app.ui;

import android.os.CountDownTimer;

/**
 * One-shot 10 s timer. onFinish reloads and starts a fresh one, so fixtures reload every 10 s with
 * nothing here to stop it.
 */
public final class FixturesRefreshTimer extends CountDownTimer {
    public final FixturesFragment fragment;

    public FixturesRefreshTimer(FixturesFragment fragment) {
        super(10000, 10000);
        this.fragment = fragment;
    }

    public final void onFinish() {
        fragment.loader.load(fragment.listener);

        new FixturesRefreshTimer(fragment).start();
    }

    public final void onTick(long j) {
    }
}
