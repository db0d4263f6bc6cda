/*
 * Shows the fourth innings of a match (index 3 of the innings list) and keeps it current.
 * onCreateView binds the views and reads matchId and seriesId from the host activity's intent. It
 * then asks CricinfoClient for the scorecard once and starts a RefreshTimer that repeats the
 * request every five seconds. Each result reaches scorecardListener, which rebuilds the batsmen,
 * bowler and fall-of-wicket adapters and the yet-to-bat text from that innings. The fields are
 * public because RefreshTimer reads scoreApi, scorecardListener and the ids, and replaces
 * refreshTimer.
 */
package app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.BatsmanScorecardAdapter;
import app.adapter.BowlerScorecardAdapter;
import app.adapter.FallOfWicketAdapter;
import listener.ScorecardListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBatsman;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

public class FourthInningScoreboardFragment extends Fragment {
    /**
     * Replaced by each finishing RefreshTimer, so it always holds the latest timer; onDestroy
     * cancels whichever one is current.
     */
    public CountDownTimer refreshTimer;
    public RecyclerView batsmenRecycler,bowlersRecycler,wicketsRecycler;
    public BatsmanScorecardAdapter batsmenAdapter;
    public BowlerScorecardAdapter bowlersAdapter;
    public FallOfWicketAdapter wicketsAdapter;
    public TextView extrasText,totalRunsText,yetToBatText;
    public CricinfoClient scoreApi;
    /**
     * Filled by the listener and read by updateYetToBat; the same list instance is reused across
     * every refresh.
     */
    public final ArrayList<String> yetToBatNames = new ArrayList<>();
    public NestedScrollView mainLayout;
    public CardView yetToBatLayout;
    public LinearLayout fallOfWicketLayout,scoreNotAvailableLayout;
    public LottieAnimationView progressView;
    public int matchId,seriesId;


    public final ScorecardListener scorecardListener = new ScorecardListener() {
        @Override
        public void onScorecardLoaded(ScorecardContentModel scorecard) {

            // Cleared first so that names from the previous five-second refresh do not pile up.
            yetToBatNames.clear();


            // Index 3 exists only when at least four innings are present; with fewer, the
            // not-available layout is shown instead.
            if (scorecard.content.innings.size()>3){
                // Any exception here ends the update silently and leaves the views as they were,
                // but the progress view is still hidden after the catch.
                try {
                    ArrayList<InningBatsman> battedList = new ArrayList<>();

                    for(int i=0;i<scorecard.content.innings.get(3).inningBatsmen.size();i++){
                        // Players marked "DNB" are left out of the batting table.
                        if(!scorecard.content.innings.get(3).inningBatsmen.get(i).battedType.equals("DNB")){
                            battedList.add(scorecard.content.innings.get(3).inningBatsmen.get(i));
                        }
                    }
                    batsmenAdapter = new BatsmanScorecardAdapter(getContext(), battedList);

                    bowlersAdapter = new BowlerScorecardAdapter(getContext(), scorecard.content.innings.get(3).inningBowlers);

                    ArrayList<InningBatsman> wicketsList = new ArrayList<>();

                    // A second pass over the same batsmen fills two lists: dismissals are the
                    // entries with a dismissalBatsman, and yet-to-bat takes every name whose
                    // battedType is not "yes". A "DNB" player therefore lands in yet-to-bat only.
                    for (int i = 0;i<scorecard.content.innings.get(3).inningBatsmen.size();i++){
                        if(scorecard.content.innings.get(3).inningBatsmen.get(i).dismissalBatsman!=null){
                            wicketsList.add(scorecard.content.innings.get(3).inningBatsmen.get(i));
                        }
                        if(!scorecard.content.innings.get(3).inningBatsmen.get(i).battedType.equals("yes")){
                            yetToBatNames.add(scorecard.content.innings.get(3).inningBatsmen.get(i).player.name);
                        }
                    }

                    // The order of the fall-of-wicket rows is whatever
                    // InningBatsman.wicketComparator defines.
                    Collections.sort(wicketsList,InningBatsman.wicketComparator);

                    wicketsAdapter = new FallOfWicketAdapter(getContext(),wicketsList);

                    // The section is hidden when there are no fall-of-wicket entries, and shown
                    // again when there are.
                    if(scorecard.content.innings.get(3).inningFallOfWickets.size()<1){
                        fallOfWicketLayout.setVisibility(View.GONE);
                    }else{
                        fallOfWicketLayout.setVisibility(View.VISIBLE);
                    }

                    // Runs only after all three adapters have been assigned, because it attaches
                    // each of them to its RecyclerView.
                    bindAdapters();

                    updateYetToBat();

                    extrasText.setText(String.valueOf(scorecard.content.innings.get(3).extras));
                    // Formats the total as runs/wickets(overs); for example 145 runs, 6 wickets
                    // and 18.3 overs gives "145/6(18.3)".
                    totalRunsText.setText(String.valueOf(scorecard.content.innings.get(3).runs)+"/"+String.valueOf(scorecard.content.innings.get(3).wickets)+"("+String.valueOf(scorecard.content.innings.get(3).overs)+")");

                    // Reveals the scorecard and hides the not-available message in case an earlier
                    // load had shown it.
                    mainLayout.setVisibility(View.VISIBLE);
                    scoreNotAvailableLayout.setVisibility(View.GONE);

                }catch (Exception ignored){

                }


            }
            else {
                scoreNotAvailableLayout.setVisibility(View.VISIBLE);
            }
            // Reached after either branch and after a swallowed exception, so the spinner stops
            // once any scorecard arrives.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error) {
            // Errors are only logged; the views are untouched, and the next timer tick tries
            // again.
            Log.d("appdev",error);
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the current countdown so that no reload fires for a destroyed fragment;
        // refreshTimer is set in onCreateView.
        refreshTimer.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forth_inning_score_board,container,false);

        batsmenRecycler = view.findViewById(R.id.batsManRecycler);
        bowlersRecycler = view.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = view.findViewById(R.id.wicketsRecycler);
        extrasText = view.findViewById(R.id.extraRuns);
        totalRunsText = view.findViewById(R.id.totalRuns);
        yetToBatText = view.findViewById(R.id.yetToBat);
        yetToBatLayout = view.findViewById(R.id.yetToBatLayout);
        fallOfWicketLayout = view.findViewById(R.id.fall0fWicketLayout);
        scoreApi  = new CricinfoClient();
        mainLayout = view.findViewById(R.id.mainLayout);
        scoreNotAvailableLayout = view.findViewById(R.id.scoreNotAvailable);
        progressView = view.findViewById(R.id.progress);

        // getIntExtra yields 0 when the activity was started without these extras.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = getActivity().getIntent().getIntExtra("seriesId",0);

        // Makes the first request immediately; RefreshTimer handles the later ones.
        scoreApi.loadScorecard(scorecardListener,seriesId,matchId);

        refreshTimer = new RefreshTimer(this);
        refreshTimer.start();

        return view;
    }

    /**
     * Called on every load with new adapters; each call also installs a fresh vertical
     * LinearLayoutManager on all three lists.
     */
    private void bindAdapters(){
        batsmenRecycler.setAdapter(batsmenAdapter);
        batsmenRecycler.setHasFixedSize(true);
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        bowlersRecycler.setAdapter(bowlersAdapter);
        bowlersRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        bowlersRecycler.setHasFixedSize(true);

        wicketsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        wicketsRecycler.setHasFixedSize(true);
        wicketsRecycler.setAdapter(wicketsAdapter);
    }

    /**
     * Joins the names with ". " after each one; for example ["A", "B"] becomes "A. B. ". With no
     * names the card is hidden and the text is set empty, and nothing in this method makes the
     * card visible again.
     */
    private void updateYetToBat(){
        String yetToBat="";
        if(yetToBatNames.size()<1){
            yetToBatLayout.setVisibility(View.GONE);
        }
        else{
            for(int j =0;j<yetToBatNames.size();j++){
                yetToBat += yetToBatNames.get(j) + ". ";
            }
        }
        yetToBatText.setText(yetToBat);
    }
}
