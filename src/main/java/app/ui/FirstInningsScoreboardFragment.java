/*
 * Builds one innings' scorecard from a CricinfoClient response. It shows the batsmen who batted,
 * the bowlers, the fall of wickets in InningBatsman.wicketComparator order, extras, the total line
 * and the yet-to-bat names. onCreateView binds the views, reads matchId and seriesId from the
 * intent, issues the first load and starts the refresh timer. Each response goes through
 * scorecardListener, which rebuilds the three adapters and the name list and then calls
 * setupTables and showYetToBat. setupTables also reveals mainLayout and hides the progress
 * animation, so the content stays hidden until a response gets that far.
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

import app.adapter.BatsmanScorecardAdapter;
import app.adapter.BowlerScorecardAdapter;
import app.adapter.FallOfWicketAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;

import listener.ScorecardListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBatsman;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

/**
 * Scorecard for the first innings (index 0) of the match named in the activity's intent.
 * FirstInningsRefreshTimer reloads it every 5 s.
 */
public class FirstInningsScoreboardFragment extends Fragment {

    /**
     * These are the tables for the batsmen who batted, the bowlers and the fall of wickets. Each
     * table receives a new adapter on every response.
     */
    public RecyclerView batsmenRecycler, bowlersRecycler, wicketsRecycler;

    public TextView extrasText, totalText, yetToBatText;
    public CardView yetToBatCard;
    public LinearLayout fallOfWicketsLayout;
    public NestedScrollView mainLayout;

    public CountDownTimer refreshTimer;
    public LottieAnimationView progressAnimation;
    public CricinfoClient loader;
    public BatsmanScorecardAdapter batsmenAdapter;
    public BowlerScorecardAdapter bowlersAdapter;
    public FallOfWicketAdapter wicketsAdapter;

    /**
     * Both ids are read from the activity intent in onCreateView and reused by each reload.
     */
    public int seriesId, matchId;
    /**
     * This list is rebuilt on each response. It is cleared at the start of onScorecardLoaded so refreshes
     * don't repeat names.
     */
    public final ArrayList<String> yetToBatNames = new ArrayList<>();

    public final ScorecardListener scorecardListener = new ScorecardListener() {
        @Override
        public final void onScorecardLoaded(ScorecardContentModel response) {
            yetToBatNames.clear();
            // With no innings yet, nothing is updated, so the progress animation keeps showing
            // until a later refresh brings innings.
            if (response.content.innings.size() > 0) {
                try {
                    ArrayList<InningBatsman> battedList = new ArrayList<>();
                    for (int i = 0; i < response.content.innings.get(0).inningBatsmen.size(); i++) {
                        // Batsmen marked "DNB" are left out of the batting table.
                        if (!response.content.innings.get(0).inningBatsmen.get(i).battedType.equals("DNB")) {
                            battedList.add(response.content.innings.get(0).inningBatsmen.get(i));
                        }
                    }

                    // New adapters are made on every response, and setupTables attaches them in
                    // place of the previous ones.
                    batsmenAdapter = new BatsmanScorecardAdapter(getContext(), battedList);
                    bowlersAdapter = new BowlerScorecardAdapter(getContext(), response.content.innings.get(0).inningBowlers);

                    ArrayList<InningBatsman> fallOfWicketBatsmen = new ArrayList<>();
                    for (int i = 0; i < response.content.innings.get(0).inningBatsmen.size(); i++) {
                        // A batsman with a non-null dismissalBatsman goes into the fall-of-wickets
                        // list.
                        if (response.content.innings.get(0).inningBatsmen.get(i).dismissalBatsman != null) {
                            fallOfWicketBatsmen.add(response.content.innings.get(0).inningBatsmen.get(i));
                        }
                        // Any battedType other than "yes" counts as yet to bat. A "DNB" batsman is
                        // therefore dropped from the table above but named here.
                        if (!response.content.innings.get(0).inningBatsmen.get(i).battedType.equals("yes")) {
                            yetToBatNames.add(response.content.innings.get(0).inningBatsmen.get(i).player.name);
                        }
                    }


                    Collections.sort(fallOfWicketBatsmen, InningBatsman.wicketComparator);
                    wicketsAdapter = new FallOfWicketAdapter(getContext(), fallOfWicketBatsmen);
                    // Visibility here depends on inningFallOfWickets, not on fallOfWicketBatsmen, so the section
                    // can be hidden while fallOfWicketBatsmen has entries.
                    if (response.content.innings.get(0).inningFallOfWickets.size() < 1) {
                        fallOfWicketsLayout.setVisibility(View.GONE);
                    } else {
                        fallOfWicketsLayout.setVisibility(View.VISIBLE);
                    }

                    // setupTables runs before showYetToBat and the text updates, so a failure in
                    // those still leaves the tables shown.
                    setupTables(FirstInningsScoreboardFragment.this);
                    showYetToBat(FirstInningsScoreboardFragment.this);
                    extrasText.setText(String.valueOf(response.content.innings.get(0).extras));
                    // For example, runs 156, wickets 4 and overs 19.3 give "156/4(19.3)".
                    totalText.setText(String.valueOf(response.content.innings.get(0).runs) + "/" + String.valueOf(response.content.innings.get(0).wickets) + "(" + String.valueOf(response.content.innings.get(0).overs) + ")");
                } catch (Exception e) {
                    // Any exception while building the scorecard, including a null battedType, is
                    // only logged. The views keep whatever the last completed response set.
                    Log.d("vorlin", e.getLocalizedMessage());
                }
            }
        }

        @Override
        public final void onError(String error) {
            Log.d("vorlin", error);
        }
    };

    public FirstInningsScoreboardFragment() {
        // Required empty public constructor
    }

    /**
     * Puts ". " after each name, so ["A", "B"] gives "A. B. ". With no names, the card is hidden
     * and the text emptied. This method never makes the card visible again.
     */
    public static void showYetToBat(FirstInningsScoreboardFragment fragment) {
        String yetToBatString = "";
        if (fragment.yetToBatNames.size() < 1) {
            fragment.yetToBatCard.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < fragment.yetToBatNames.size(); i++) {
                yetToBatString = yetToBatString + fragment.yetToBatNames.get(i) + ". ";
            }
        }
        fragment.yetToBatText.setText(yetToBatString);
    }

    /**
     * Gives each recycler a LinearLayoutManager and the adapter the listener built just before.
     * The scorecard then replaces the progress animation.
     */
    public static void setupTables(FirstInningsScoreboardFragment fragment) {
        fragment.batsmenRecycler.setAdapter(fragment.batsmenAdapter);
        fragment.batsmenRecycler.setHasFixedSize(true);
        fragment.batsmenRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlersRecycler.setAdapter(fragment.bowlersAdapter);
        fragment.bowlersRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlersRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.wicketsRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setAdapter(fragment.wicketsAdapter);
        fragment.mainLayout.setVisibility(View.VISIBLE);
        fragment.progressAnimation.setVisibility(View.GONE);
    }

    /**
     * refreshTimer must already be set. FirstInningsRefreshTimer stores each new timer in that field,
     * so the cancel reaches the one currently running.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_first_inning_score_board, container, false);

        batsmenRecycler = (RecyclerView) root.findViewById(R.id.batsManRecycler);
        bowlersRecycler = (RecyclerView) root.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = (RecyclerView) root.findViewById(R.id.wicketsRecycler);
        extrasText = (TextView) root.findViewById(R.id.extraRuns);
        totalText = (TextView) root.findViewById(R.id.totalRuns);
        yetToBatText = (TextView) root.findViewById(R.id.yetToBat);
        yetToBatCard = (CardView) root.findViewById(R.id.yetToBatLayout);
        fallOfWicketsLayout = (LinearLayout) root.findViewById(R.id.fall0fWicketLayout);

        loader = new CricinfoClient();
        mainLayout = (NestedScrollView) root.findViewById(R.id.mainLayout);
        progressAnimation = (LottieAnimationView) root.findViewById(R.id.progress);

        // If the extras are missing, both ids are 0, and that 0 is passed to loadScorecard as it
        // is.
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = getActivity().getIntent().getIntExtra("seriesId", 0);

        // The first load is issued at once; the timer handles the later reloads.
        loader.loadScorecard(scorecardListener, seriesId, matchId);

        // The timer starts after the first request, so the refresh interval counts from here,
        // whenever the first response arrives.
        refreshTimer = new FirstInningsRefreshTimer(this);
        refreshTimer.start();

        return root;
    }
}
