/*
 * Drives a repeating one-second refresh of ScoreBoardLiveActivity. Each time the timer finishes,
 * it either rewrites the "Starts in" countdown text for an upcoming match or requests the live
 * score. It then requests the scorecard and starts a fresh timer, which it stores in refreshTimer.
 * The cycle continues until the timer held in refreshTimer is cancelled.
 */
package app.screens;

import android.os.CountDownTimer;
import android.util.Log;

import helpers.TimeDifference;
import liveline.ipl2021.activity.ScoreBoardLiveActivity;

public final class ScoreBoardLiveCountdownTimer extends CountDownTimer {
    public final ScoreBoardLiveActivity activity;

    public ScoreBoardLiveCountdownTimer(ScoreBoardLiveActivity activity) {
        // Duration and interval are both one second, so onTick does no work and each cycle's work
        // happens in onFinish.
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ScoreBoardLiveActivity activity = this.activity;
        try {
            // A null matchType throws here and is caught below, so only the scorecard request and
            // restart run.
            if (activity.matchType.equals("upcoming")){
                if (activity.getIntent().getStringExtra("countdown")!=null){
                    long millisUntilStart= activity.dateFormatter.millisUntil(activity.getIntent().getStringExtra("countdown"));
                    activity.matchCountdown = new TimeDifference(millisUntilStart);
                    // Whole days by integer division; for example, 90,000,000 ms gives 1, and a
                    // negative result for a start time already passed is clamped to 0.
                    long daysLeft= millisUntilStart/(24 * 60 * 60 * 1000);
                    if (daysLeft < 0) {
                        daysLeft = 0;
                    }
                    // Under one day the days part is left out; in both texts each part is clamped
                    // at zero.
                    if (daysLeft==0){
                        activity.resultText.setText(new StringBuilder().append("Starts in : ").append(activity.matchCountdown.hourMillis / (60 * 60 * 1000) < 0 ? 0 : activity.matchCountdown.hourMillis / (60 * 60 * 1000)).append(" hours ").append(activity.matchCountdown.minuteMillis / (60 * 1000) < 0 ? 0 : activity.matchCountdown.minuteMillis / (60 * 1000)).append(" mins ").append(activity.matchCountdown.secondMillis / (1000) < 0 ? 0 : activity.matchCountdown.secondMillis / 1000).append(" secs").toString());
                    }else {
                        activity.resultText.setText(new StringBuilder().append("Starts in : ").append(activity.matchCountdown.dayMillis / (24 * 60 * 60 * 1000) < 0 ? 0 : activity.matchCountdown.dayMillis / (24 * 60 * 60 * 1000)).append(" days ").append(activity.matchCountdown.hourMillis / (60 * 60 * 1000) < 0 ? 0 : activity.matchCountdown.hourMillis / (60 * 60 * 1000)).append(" hours ").append(activity.matchCountdown.minuteMillis / (60 * 1000) < 0 ? 0 : activity.matchCountdown.minuteMillis / (60 * 1000)).append(" mins ").append(activity.matchCountdown.secondMillis / (1000) < 0 ? 0 : activity.matchCountdown.secondMillis / 1000).append(" secs").toString());

                    }
                }
            }else {
                activity.matchRepository.loadLiveScore(activity.liveScoreListener,activity.getIntent().getIntExtra("seriesId",0),activity.getIntent().getIntExtra("matchId",0));
            }
        }catch (Exception e){
            Log.d("errorr",e.getLocalizedMessage());
        }
        // seriesId and matchId fall back to 0 when they are missing from the intent.
        activity.matchRepository.loadScorecard(activity.scorecardListener,activity.getIntent().getIntExtra("seriesId",0),activity.getIntent().getIntExtra("matchId",0));
        // Replacing refreshTimer with a newly started timer is what makes the refresh repeat.
        activity.refreshTimer = new ScoreBoardLiveCountdownTimer(activity).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
