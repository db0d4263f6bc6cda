/*
 * Shows a live match view that is fetched through CricinfoClient and redrawn from the
 * LiveScoreListener callback. onCreateView binds the views, reads matchId and seriesId from the
 * host activity's intent, asks the client for the first live score and starts a ScoreRefreshTimer
 * built with this fragment. onDestroy cancels that timer. Each callback builds a snapshot string
 * from both team scores and the latest ball number. It rebuilds the batter, bowler, over timeline
 * and commentary lists only when that snapshot differs from the last one drawn. When no batters or
 * no live performance data are present, the match status text is shown instead.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.adapter.CommentaryAdapter;
import app.adapter.LiveBatterAdapter;
import app.adapter.LiveBowlerAdapter;
import app.adapter.OverTimelineAdapter;
import listener.LiveScoreListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

public class LiveScoreFragment extends Fragment {

    /**
     * Shows the match status when no batters are listed, and is hidden again after a full redraw.
     */
    TextView errorStatusText;
    /**
     * Both ids come from the activity intent and are 0 when the extra is absent.
     */
    int seriesId;
    int matchId;

    RecyclerView batsmenRecycler, bowlersRecycler, timelineRecycler , commentaryRecycler;
    /**
     * Set in onCreateView and cancelled in onDestroy, so the timer stops along with the fragment.
     */
    CountDownTimer  refreshTimer;

    private LiveBatterAdapter batsmenAdapter;
    private LiveBowlerAdapter bowlersAdapter;

    NestedScrollView mainLayout ;
    LinearLayout liveNotAvailableLayout;

    LottieAnimationView progressView;
    TextView partnershipText;
    private OverTimelineAdapter timelineAdapter;

    CricinfoClient fetcher;
    /**
     * Holds the ball number of the first recent ball comment and is kept across callbacks. It
     * stays null until a callback finds commentary, and until then it appears as "null" in the
     * snapshot string.
     */
    String lastBallNumber;
    String team1Score , team2Score;
    /**
     * Starts empty and is replaced only after a full redraw. A callback that returns early or
     * shows the not-available layout leaves it unchanged, so the next poll checks the same data
     * again.
     */
    String lastSnapshot = "";

    /**
     * Handles each fetched live score. The whole body runs inside one try, so a missing field
     * anywhere only logs the message and leaves the current views as they are.
     */
    final LiveScoreListener liveScoreCallback = new LiveScoreListener() {
        @Override
        public void onLiveScoreLoaded(LiveScoreContentModel liveScore) {

            try {
                // A missing score for either team is replaced by the fixed string "33", so the
                // snapshot still has a value for that side.
                if(liveScore.match.teams.get(0).score != null){

                    LiveScoreFragment.this.team1Score = liveScore.match.teams.get(0).score;
                }else{
                    LiveScoreFragment.this.team1Score = "33";
                }

                if(liveScore.match.teams.get(1).score != null){

                    LiveScoreFragment.this.team2Score = liveScore.match.teams.get(1).score;
                }else{
                    LiveScoreFragment.this.team2Score = "33";
                }

                // When there is no commentary, the previous ball number is kept, so only a score
                // change can trigger a redraw.
                if(liveScore !=null && liveScore.content.recentBallCommentary!= null) {
                    if (liveScore.content.recentBallCommentary.ballComments != null && liveScore.content.recentBallCommentary.ballComments.size() > 0) {
                        LiveScoreFragment.this.lastBallNumber = String.valueOf(liveScore.content.recentBallCommentary.ballComments.get(0).ballNumber);
                    }
                }

                // redraw only when a score or the last ball has changed
                String currentSnapshot = LiveScoreFragment.this.team1Score + LiveScoreFragment.this.team2Score + LiveScoreFragment.this.lastBallNumber;
                // Example: scores "120/3" and "45/0" with ball 14.2 give "120/345/014.2". The same
                // three values on the next poll produce an equal string, and all view work is
                // skipped.
                if(!LiveScoreFragment.this.lastSnapshot.equals(currentSnapshot)) {

                    // A null livePerformance is handled by the else branch, which shows
                    // liveNotAvailableLayout.
                    if(liveScore.content.livePerformance !=null) {

                // With no batters listed, the status text is shown instead, and a status
                // containing {MATCH_START_HOURS is replaced by a fixed message. The method then
                // returns before lastSnapshot is updated.
                if ((liveScore.content.livePerformance.batsmen.size() < 1)) {
                    Toast.makeText(getContext(), "i m here", Toast.LENGTH_SHORT).show();
                    if (liveScore.match.statusText.contains("{MATCH_START_HOURS")) {
                        LiveScoreFragment.this.errorStatusText.setText("Match yet to begin");
                    } else {
                        LiveScoreFragment.this.errorStatusText.setText(liveScore.match.statusText);
                    }
                        errorStatusText.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        return;
                    }
                    // Reapplies the orientation-dependent layout managers before the new adapters
                    // are attached, so the batter and bowler lists match the current orientation.
                    onConfigurationChanged(getResources().getConfiguration());

                    //swap the content
                    String  partnership = liveScore.content.supportInfo.liveSummary.partnershipText;
                    // Cuts everything from the first "(" to the end and adds a prefix, so "62
                    // (45)" becomes "P'ship :62 ". Text without a bracket is shown unchanged.
                    if(partnership.contains("(")) {
                        String bracketPart = partnership.substring(partnership.indexOf("("));
                        partnership = partnership.replace(bracketPart, "");
                        partnership = "P'ship :" + partnership;
                    }
                    partnershipText.setText(partnership);

                    // New adapters are built on every redraw, so each changed snapshot replaces
                    // the lists wholesale.
                    batsmenAdapter = new LiveBatterAdapter(getContext(), liveScore.content.livePerformance.batsmen);
                    batsmenRecycler.setAdapter(batsmenAdapter);
                    batsmenRecycler.setHasFixedSize(true);
                    bowlersAdapter = new LiveBowlerAdapter(getContext(), liveScore.content.livePerformance.bowlers);
                    bowlersRecycler.setAdapter(bowlersAdapter);
                    bowlersRecycler.setHasFixedSize(true);
                    setupTimeline(liveScore.content.supportInfo.liveSummary.recentBalls);


                    // A null recentBallCommentary gives an empty list, so this adapter is not
                    // handed null from that field.
                    CommentaryAdapter commentaryAdapter = new CommentaryAdapter(getContext() , liveScore.content.recentBallCommentary == null ? new ArrayList<>() : liveScore.content.recentBallCommentary.ballComments);
                    commentaryRecycler.setAdapter(commentaryAdapter);
                    commentaryRecycler.setHasFixedSize(true);
                    // reverseLayout is true, so the first commentary item is laid out at the
                    // bottom of the list.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext() , RecyclerView.VERTICAL , true);
                    commentaryRecycler.setLayoutManager(manager);
                    mainLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);

                    // Recorded only here, after every view has been filled. An exception thrown
                    // earlier leaves the old snapshot in place, and the same data is tried again
                    // on the next poll.
                    lastSnapshot = currentSnapshot;
                    errorStatusText.setVisibility(View.GONE);
                    liveNotAvailableLayout.setVisibility(View.GONE);

                    }else {
                        // Uses the same status-text rule as the empty-batter case, but here the
                        // not-available layout is shown rather than errorStatusText.
                        if (liveScore.match.statusText.contains("{MATCH_START_HOURS")) {
                            LiveScoreFragment.this.errorStatusText.setText("Match yet to begin");
                        } else {
                            LiveScoreFragment.this.errorStatusText.setText(liveScore.match.statusText);
                        }
                        liveNotAvailableLayout.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    }
                }

            }catch (Exception e){
                Log.d("nirmal" , "liveScoreFRagment"+e.getLocalizedMessage());

            }
        }

        // Fetch errors are dropped, leaving the progress view and any earlier content as they are.
        @Override
        public void onError(String message) {

        }
    };

    /**
     * Binds recentBalls to a new OverTimelineAdapter in a horizontal, non-reversed list. Any
     * exception is logged, and the previous timeline stays.
     */
    private void setupTimeline(ArrayList<liveline.ipl2021.espnapi.RecentBall> data) {
        try{
            timelineAdapter = new OverTimelineAdapter(getContext(), data);
            timelineRecycler.setHasFixedSize(true);
            timelineRecycler.setAdapter(timelineAdapter);
            LinearLayoutManager timelineManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            timelineRecycler.setLayoutManager(timelineManager);
        }catch (Exception e){
            Log.d("nirmal" , e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer started in onCreateView so it does not keep firing after the fragment is
        // destroyed.
        refreshTimer.cancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                batsmenRecycler.setLayoutManager(new GridLayoutManager(getContext() ,3));
                bowlersRecycler.setLayoutManager(new GridLayoutManager(getContext() , 3));
            }else{
                batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext() , RecyclerView.VERTICAL , false));
                bowlersRecycler.setLayoutManager(new LinearLayoutManager(getContext() ,RecyclerView.VERTICAL , false));
            }
        }catch (Exception exception){

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(liveline.ipl2021.R.layout.fragment_score_live, container, false);
        batsmenRecycler = view.findViewById(R.id.batsManRecycler);
        timelineRecycler = view.findViewById(R.id.timelineRecycler);
        bowlersRecycler = view.findViewById(R.id.bowlerRecycler);
        errorStatusText = view.findViewById(R.id.errorStatus);
        commentaryRecycler = view.findViewById(R.id.commentaryRecycler);
        mainLayout = view.findViewById(R.id.mainLayout);
        partnershipText = view.findViewById(R.id.partnerShipText);
        liveNotAvailableLayout =view.findViewById(R.id.liveNotAvailable);
        progressView = view.findViewById(R.id.progress);

        fetcher = new CricinfoClient();
        // The ids are passed unchanged to every fetch.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = getActivity().getIntent().getIntExtra("seriesId", 0);

        // Fetches once immediately. Later refreshes come from the timer started next, which is
        // given this fragment.
        fetcher.loadLiveScore(liveScoreCallback, seriesId, matchId);
        try {
            refreshTimer = new ScoreRefreshTimer(this).start();


        }catch (Exception e){

        }
        return view;
    }
}
