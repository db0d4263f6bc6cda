/*
 * Shows a match summary of the first two innings. onCreateView binds the widgets, then asks
 * CricinfoClient for the scorecard of the series and match ids carried by the host activity's
 * intent, both defaulting to 0. The response reaches SummaryScorecardListener, which sorts each
 * innings' batsmen and bowlers in place, hands them to list adapters, and fills the team, score
 * and overs texts. The listener reads the view fields that onCreateView assigns, so the request is
 * sent only after every one of them is bound.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;

import listener.ScorecardListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Inning;
import liveline.ipl2021.espnapi.InningBatsman;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;
import app.adapter.BestBatsmanAdapter;
import app.adapter.BestBowlerAdapter;

public class InningSummaryFragment extends Fragment {
    public CricinfoClient dataRequester;
    public RecyclerView firstBatsmanRecycler, secondBatsmanRecycler, firstBowlerRecycler, secondBowlerRecycler;
    public TextView firstTeamText, secondTeamText;
    public TextView firstScoreText, secondScoreText;
    public TextView firstOverText, secondOverText;
    public NestedScrollView mainLayout;
    public LinearLayout summaryNotAvailableLayout;
    public LottieAnimationView progressAnimation;
    
    /**
     * A single listener instance, reused for the request made in onCreateView.
     */
    public final SummaryScorecardListener scorecardCallback = new SummaryScorecardListener();

    /**
     * Receives the scorecard. A null or empty innings list shows the "not available" layout
     * instead of the main layout; with one innings only the first innings' views are filled.
     */
    final class SummaryScorecardListener implements ScorecardListener {
        @Override
        public final void onScorecardLoaded(ScorecardContentModel model) {
            try {
                // Only indexes 0 and 1 are read below; any later innings are ignored.
                ArrayList<Inning> innings = model.content.innings;
                if (innings == null) {
                    summaryNotAvailableLayout.setVisibility(View.VISIBLE);
                }
                else if (innings.size()<1){
                    summaryNotAvailableLayout.setVisibility(View.VISIBLE);
                }
                else {
                    mainLayout.setVisibility(View.VISIBLE);

                    // Sorting mutates the model's own list with InningBatsman.bestCompare, so the
                    // adapter shows batsmen in that order.
                    Collections.sort(model.content.innings.get(0).inningBatsmen, InningBatsman.bestCompare);
                    BestBatsmanAdapter firstBatsmenAdapter = new BestBatsmanAdapter(getContext(), model.content.innings.get(0).inningBatsmen);
                    firstBatsmanRecycler.setAdapter(firstBatsmenAdapter);
                    firstBatsmanRecycler.setHasFixedSize(true);
                    firstBatsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

                    if (innings.size() > 1) {
                        Collections.sort(model.content.innings.get(1).inningBatsmen, InningBatsman.bestCompare);
                        BestBatsmanAdapter secondBatsmenAdapter = new BestBatsmanAdapter(getContext(), model.content.innings.get(1).inningBatsmen);
                        secondBatsmanRecycler.setAdapter(secondBatsmenAdapter);
                    }
                    // The layout manager and fixed size are set even with one innings, leaving the
                    // second list without an adapter.
                    secondBatsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    secondBatsmanRecycler.setHasFixedSize(true);

                    // Two passes with a stable sort: runs first, then wickets, so wickets decides
                    // the order and bowlers that tie on wickets keep their runs order.
                    Collections.sort(model.content.innings.get(0).inningBowlers, Inning.runsCompare);
                    Collections.sort(model.content.innings.get(0).inningBowlers, Inning.wicketsCompare);
                    BestBowlerAdapter firstBowlerAdapter = new BestBowlerAdapter(getContext(), model.content.innings.get(0).inningBowlers);
                    firstBowlerRecycler.setAdapter(firstBowlerAdapter);
                    firstBowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    firstBowlerRecycler.setHasFixedSize(true);

                    if (innings.size() > 1) {
                        Collections.sort(model.content.innings.get(1).inningBowlers, Inning.runsCompare);
                        Collections.sort(model.content.innings.get(1).inningBowlers, Inning.wicketsCompare);
                        BestBowlerAdapter secondBowlerAdapter = new BestBowlerAdapter(getContext(), model.content.innings.get(1).inningBowlers);
                        secondBowlerRecycler.setAdapter(secondBowlerAdapter);
                    }
                    secondBowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    secondBowlerRecycler.setHasFixedSize(true);

                    firstTeamText.setText(model.content.innings.get(0).team.abbreviation);
                    // Score is shown as runs/wickets, e.g. 180 runs and 6 wickets give "180/6".
                    firstScoreText.setText(model.content.innings.get(0).runs + "/" + model.content.innings.get(0).wickets);
                    firstOverText.setText(String.valueOf(model.content.innings.get(0).overs));
                    if (innings.size() > 1) {
                        secondTeamText.setText(model.content.innings.get(1).team.abbreviation);
                        secondScoreText.setText(model.content.innings.get(1).runs + "/" + model.content.innings.get(1).wickets);
                        secondOverText.setText(String.valueOf(model.content.innings.get(1).overs));
                    }
                }
                // Reached only when nothing above threw, so a failure leaves the progress
                // animation showing.
                progressAnimation.setVisibility(View.GONE);
            }catch (Exception e){
                // Any exception here, including a null model or content, is only logged.
                Log.d("ScoreDebug",e.getLocalizedMessage());
            }
        }

        @Override
        public final void onError(String error) {
            // Errors are only logged; the progress animation and layouts stay as they were.
            Log.d("ScoreDebug",error);
        }
    }

    @Override 
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_summary, viewGroup, false);
        firstTeamText = inflate.findViewById(R.id.firstTeam);
        secondTeamText = inflate.findViewById(R.id.secondTeam);
        firstScoreText = inflate.findViewById(R.id.firstScore);
        secondScoreText = inflate.findViewById(R.id.secondScore);
        firstOverText = inflate.findViewById(R.id.firstOver);
        secondOverText = inflate.findViewById(R.id.secondOver);
        firstBatsmanRecycler = inflate.findViewById(R.id.firstInningBatsmanRecycler);
        secondBatsmanRecycler = inflate.findViewById(R.id.secondInningBatsmanRecycler);
        firstBowlerRecycler = inflate.findViewById(R.id.firstInningBowlerRecycler);
        secondBowlerRecycler = inflate.findViewById(R.id.secondInningBowlerRecycler);
        // A new client is made for each created view.
        dataRequester = new CricinfoClient();
        summaryNotAvailableLayout = inflate.findViewById(R.id.summaryNotAvailable);
        mainLayout = inflate.findViewById(R.id.mainLayout);
        progressAnimation = inflate.findViewById(R.id.progress);
        // The ids come from the host activity's intent, 0 when absent; this call comes last so
        // every field the listener touches is already bound even if the callback runs at once.
        dataRequester.loadScorecard(scorecardCallback, getActivity().getIntent().getIntExtra("seriesId",0), getActivity().getIntent().getIntExtra("matchId",0));
        return inflate;
    }
}
