/*
 * Shows the second innings of a match scorecard. onCreateView binds the views, reads matchId and
 * seriesId from the activity intent, requests the scorecard once through CricinfoClient and starts
 * a ScorecardRefreshTimer that requests it again every five seconds. Each scorecard callback
 * rebuilds the batting, bowling and fall-of-wicket adapters from innings index 1. It also fills
 * the extras and total text and lists players who have not batted. With fewer than two innings, a
 * not-available layout is shown instead.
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

public class SecondInningsFragment extends Fragment {
    RecyclerView batsmenRecycler, bowlersRecycler, wicketsRecycler;
    private TextView extraRunsText, totalRunsText, yetToBatText;
    private CardView yetToBatLayout;
    private LinearLayout noScoreLayout;
    private LinearLayout fallOfWicketLayout;
    int matchId;
    /**
     * Refilled on each callback and cleared first, so names from an earlier refresh are not
     * repeated.
     */
    private ArrayList<String> yetToBatPlayers = new ArrayList<>();
    NestedScrollView mainLayout;
    int seriesId;
    LottieAnimationView progressView;
    CricinfoClient fetcher;
    private BatsmanScorecardAdapter batsmenAdapter;
    private BowlerScorecardAdapter bowlersAdapter;
    private FallOfWicketAdapter wicketsAdapter;
    /**
     * Replaced by ScorecardRefreshTimer on each cycle, so it holds the most recent timer for
     * onDestroy to cancel.
     */
    CountDownTimer refreshTimer;

    final ScorecardListener scorecardCallback = new ScorecardListener() {
        @Override
        public void onScorecardLoaded(ScorecardContentModel modelData) {
            yetToBatPlayers.clear();
            // Index 1 is the second innings, so at least two innings must be present.
            if (modelData.content.innings.size() > 1) {
                try {
                    ArrayList<InningBatsman> batsmen = new ArrayList<>();
                    for (int i = 0; i < modelData.content.innings.get(1).inningBatsmen.size(); i++) {
                        // Players whose battedType is "DNB" are left out of the batting card.
                        if (!modelData.content.innings.get(1).inningBatsmen.get(i).battedType.equals("DNB")) {
                            batsmen.add(modelData.content.innings.get(1).inningBatsmen.get(i));
                        }
                    }
                    batsmenAdapter = new BatsmanScorecardAdapter(getContext() , batsmen);
                    bowlersAdapter = new BowlerScorecardAdapter(getContext() , modelData.content.innings.get(1).inningBowlers);

                    ArrayList<InningBatsman> fallOfWickets = new ArrayList<>();
                    // One pass builds two lists. Batters with a dismissalBatsman go to the
                    // fall-of-wicket list, and any batter whose battedType is not exactly "yes" is
                    // added by name to yetToBatPlayers.
                    for(int i =0 ; i < modelData.content.innings.get(1).inningBatsmen.size() ; i++){
                        if(modelData.content.innings.get(1).inningBatsmen.get(i).dismissalBatsman!=null)
                        {
                            fallOfWickets.add(modelData.content.innings.get(1).inningBatsmen.get(i));
                        }
                        if(!modelData.content.innings.get(1).inningBatsmen.get(i).battedType.equals("yes"))
                            yetToBatPlayers.add(modelData.content.innings.get(1).inningBatsmen.get(i).player.name);
                    }
                    // Sorted with InningBatsman.wicketComparator before being handed to the
                    // adapter.
                    Collections.sort(fallOfWickets, InningBatsman.wicketComparator);
                    wicketsAdapter = new FallOfWicketAdapter(getContext(),fallOfWickets);
                    // Visibility here depends on inningFallOfWickets, not on the list built above.
                    if(modelData.content.innings.get(1).inningFallOfWickets.size()< 1){
                        fallOfWicketLayout.setVisibility(View.GONE);
                    }else{
                        fallOfWicketLayout.setVisibility(View.VISIBLE);
                    }

                    // The adapters must be built before setupRecyclers attaches them.
                    setupRecyclers();
                    showYetToBat();
                    extraRunsText.setText(String.valueOf(modelData.content.innings.get(1).extras));
                    // Example: runs 150, wickets 4 and overs 17.3 are shown as "150/4(17.3)".
                    totalRunsText.setText(String.valueOf(modelData.content.innings.get(1).runs) + "/" + String.valueOf(modelData.content.innings.get(1).wickets) + "(" + String.valueOf(modelData.content.innings.get(1).overs) + ")");
                    mainLayout.setVisibility(View.VISIBLE);
                    noScoreLayout.setVisibility(View.GONE);

                } catch (Exception e) {

                }

            } else {
                noScoreLayout.setVisibility(View.VISIBLE);
            }
            // Runs on both branches and also after a caught exception, so the loading animation is
            // hidden once any scorecard arrives.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String errorMessage) {
            // Errors are only logged, and the views and the timer are left as they are.
            Log.d("nirmal", errorMessage);
        }
    };

    /**
     * Each call replaces the layout managers as well as the adapters.
     */
    private void setupRecyclers() {
        batsmenRecycler.setAdapter(batsmenAdapter);
        batsmenRecycler.setHasFixedSize(true);
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        bowlersRecycler.setAdapter(bowlersAdapter);
        bowlersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        bowlersRecycler.setHasFixedSize(true);

        wicketsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        wicketsRecycler.setHasFixedSize(true);
        wicketsRecycler.setAdapter(wicketsAdapter);
    }

    /**
     * Puts ". " after each name, so "A" and "B" give "A. B. ". With no names, the card is hidden
     * and the text is cleared.
     */
    private void showYetToBat() {
        String batsmenNames = "";
        if (yetToBatPlayers.size() < 1) {
            yetToBatLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < yetToBatPlayers.size(); i++) {
                batsmenNames = batsmenNames + yetToBatPlayers.get(i) + ". ";
            }
        }
        yetToBatText.setText(batsmenNames);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_inning_score_board, container, false);
        batsmenRecycler = view.findViewById(R.id.batsManRecycler);
        bowlersRecycler = view.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = view.findViewById(R.id.wicketsRecycler);
        extraRunsText = view.findViewById(R.id.extraRuns);
        totalRunsText = view.findViewById(R.id.totalRuns);
        yetToBatText = view.findViewById(R.id.yetToBat);
        yetToBatLayout = view.findViewById(R.id.yetToBatLayout);
        fallOfWicketLayout = view.findViewById(R.id.fall0fWicketLayout);
        fetcher = new CricinfoClient();
        mainLayout = view.findViewById(R.id.mainLayout);
        noScoreLayout = view.findViewById(R.id.scoreNotAvailable);
        progressView = view.findViewById(R.id.progress);
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = getActivity().getIntent().getIntExtra("seriesId", 0);
        fetcher.loadScorecard(scorecardCallback, seriesId, matchId);
        // Polling starts right after the first request, and onDestroy cancels whichever timer is
        // current.
        refreshTimer = new ScorecardRefreshTimer(this).start();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
    }

}
