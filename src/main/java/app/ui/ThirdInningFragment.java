/*
 * Shows the scorecard of a match's third innings (index 2) and keeps it refreshed. onCreateView
 * binds the views, reads the series and match ids from the host activity's intent, sends the first
 * scorecard request and starts a ThirdInningRefreshTimer, which repeats the request every five
 * seconds until onDestroy cancels it. Each response reaches ThirdInningScorecardListener, which
 * splits the innings' batsmen into those shown as batting, those dismissed and names for the
 * yet-to-bat line. It builds the adapters, then calls setupRecyclers and showYetToBat, which read
 * the adapter and name fields it has just set.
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

import listener.ScorecardListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBatsman;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;
import app.adapter.BatsmanScorecardAdapter;
import app.adapter.BowlerScorecardAdapter;
import app.adapter.FallOfWicketAdapter;

public class ThirdInningFragment extends Fragment {
    public RecyclerView batsmanRecycler, bowlerRecycler, wicketsRecycler;
    public TextView extraRunsText, totalRunsText, yetToBatText;
    public CardView yetToBatLayout;
    public LinearLayout fallOfWicketLayout;
    public NestedScrollView scrollView;
    @SuppressWarnings("FieldCanBeLocal")
    public LinearLayout scoreNotAvailableLayout;
    public LottieAnimationView progressAnimation;
    /**
     * Held as fields so the refresh timer can repeat the same request.
     */
    public int matchId;
    public int seriesId;
    /**
     * Cleared at the start of each response and refilled, so repeated refreshes do not pile up
     * names.
     */
    public final ArrayList<String> yetToBatNames = new ArrayList<>();
    public BatsmanScorecardAdapter battedBatsmanAdapter;
    public BowlerScorecardAdapter thirdInningBowlerAdapter;
    public FallOfWicketAdapter wicketAdapter;
    public CricinfoClient dataRequester;
    /**
     * Replaced by each timer when it finishes, so this always refers to the latest one.
     */
    public CountDownTimer refreshTimer;
    /**
     * One listener instance shared by the first request and every refresh.
     */
    public final ThirdInningScorecardListener scorecardCallback = new ThirdInningScorecardListener();

    final class ThirdInningScorecardListener implements ScorecardListener {
        @Override
        public final void onScorecardLoaded(ScorecardContentModel scorecardContentModel) {
            ThirdInningFragment.this.yetToBatNames.clear();
            // With fewer than three innings the not-available layout is shown; the scroll view's
            // visibility is not changed on that path.
            if (scorecardContentModel.content.innings.size() > 2) {
                try {
                    ArrayList battedBatsmen = new ArrayList();
                    for (int i = 0; i < scorecardContentModel.content.innings.get(2).inningBatsmen.size(); i++) {
                        // Batsmen marked "DNB" are left out of the batting list; every other
                        // battedType is shown.
                        if (!scorecardContentModel.content.innings.get(2).inningBatsmen.get(i).battedType.equals("DNB")) {
                            battedBatsmen.add(scorecardContentModel.content.innings.get(2).inningBatsmen.get(i));
                        }
                    }
                    ThirdInningFragment.this.battedBatsmanAdapter = new BatsmanScorecardAdapter(ThirdInningFragment.this.getContext(), battedBatsmen);
                    ThirdInningFragment.this.thirdInningBowlerAdapter = new BowlerScorecardAdapter(ThirdInningFragment.this.getContext(), scorecardContentModel.content.innings.get(2).inningBowlers);
                    ArrayList dismissedBatsmen = new ArrayList();
                    for (int i = 0; i < scorecardContentModel.content.innings.get(2).inningBatsmen.size(); i++) {
                        // A batsman counts as dismissed when dismissalBatsman is set; these feed
                        // the fall-of-wicket list.
                        if (scorecardContentModel.content.innings.get(2).inningBatsmen.get(i).dismissalBatsman != null) {
                            dismissedBatsmen.add(scorecardContentModel.content.innings.get(2).inningBatsmen.get(i));
                        }
                        // A name is added for every battedType except "yes", for example "DNB".
                        if (!scorecardContentModel.content.innings.get(2).inningBatsmen.get(i).battedType.equals("yes")) {
                            ThirdInningFragment.this.yetToBatNames.add(scorecardContentModel.content.innings.get(2).inningBatsmen.get(i).player.name);
                        }
                    }
                    // Ordered with InningBatsman.wicketComparator before the adapter takes the
                    // list.
                    Collections.sort(dismissedBatsmen, InningBatsman.wicketComparator);
                    ThirdInningFragment.this.wicketAdapter = new FallOfWicketAdapter(ThirdInningFragment.this.getContext(), dismissedBatsmen);
                    // The section's visibility follows the innings' inningFallOfWickets list, not
                    // the dismissed list built above.
                    if (scorecardContentModel.content.innings.get(2).inningFallOfWickets.size() < 1) {
                        ThirdInningFragment.this.fallOfWicketLayout.setVisibility(View.GONE);
                    } else {
                        ThirdInningFragment.this.fallOfWicketLayout.setVisibility(View.VISIBLE);
                    }
                    ThirdInningFragment.setupRecyclers(ThirdInningFragment.this);
                    // Must run after the loop above, since it reads yetToBatNames.
                    ThirdInningFragment.showYetToBat(ThirdInningFragment.this);
                    ThirdInningFragment.this.extraRunsText.setText(String.valueOf(scorecardContentModel.content.innings.get(2).extras));
                    // e.g. runs 150, wickets 4 and overs 18.3 give "150/4(18.3)".
                    ThirdInningFragment.this.totalRunsText.setText(String.valueOf(scorecardContentModel.content.innings.get(2).runs) + "/" + String.valueOf(scorecardContentModel.content.innings.get(2).wickets) + "(" + String.valueOf(scorecardContentModel.content.innings.get(2).overs) + ")");
                    ThirdInningFragment.this.scrollView.setVisibility(View.VISIBLE);
                    ThirdInningFragment.this.scoreNotAvailableLayout.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            } else {
                ThirdInningFragment.this.scoreNotAvailableLayout.setVisibility(View.VISIBLE);
            }
            // Runs on both branches, and also after an exception swallowed above has skipped the
            // remaining updates.
            ThirdInningFragment.this.progressAnimation.setVisibility(View.GONE);
        }

        @Override
        public final void onError(String error) {
            // Errors are only logged; the timer keeps scheduling new requests regardless.
            Log.d("ScoreDebug",error);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_third_inning_score_board, viewGroup, false);
        batsmanRecycler = inflate.findViewById(R.id.batsManRecycler);
        bowlerRecycler = inflate.findViewById(R.id.bowlerRecycler);
        wicketsRecycler = inflate.findViewById(R.id.wicketsRecycler);
        extraRunsText = inflate.findViewById(R.id.extraRuns);
        totalRunsText = inflate.findViewById(R.id.totalRuns);
        yetToBatText = inflate.findViewById(R.id.yetToBat);
        yetToBatLayout = inflate.findViewById(R.id.yetToBatLayout);
        fallOfWicketLayout = inflate.findViewById(R.id.fall0fWicketLayout);
        dataRequester = new CricinfoClient();
        scrollView = inflate.findViewById(R.id.mainLayout);
        scoreNotAvailableLayout = inflate.findViewById(R.id.scoreNotAvailable);
        progressAnimation = inflate.findViewById(R.id.progress);
        matchId = getActivity().getIntent().getIntExtra("matchId", 0);
        seriesId = getActivity().getIntent().getIntExtra("seriesId", 0);
        // The first request goes out at once; the timer sends the next one after its five-second
        // countdown.
        dataRequester.loadScorecard(scorecardCallback, seriesId, matchId);
        refreshTimer = new ThirdInningRefreshTimer(this).start();
        return inflate;
    }

    /**
     * Static, taking the fragment; attaches the three adapters the listener built, so it must run
     * after they are assigned, and gives each list a new layout manager on every call.
     */
    public static void setupRecyclers(ThirdInningFragment fragment) {
        fragment.batsmanRecycler.setAdapter(fragment.battedBatsmanAdapter);
        fragment.batsmanRecycler.setHasFixedSize(true);
        fragment.batsmanRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlerRecycler.setAdapter(fragment.thirdInningBowlerAdapter);
        fragment.bowlerRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.bowlerRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.wicketsRecycler.setHasFixedSize(true);
        fragment.wicketsRecycler.setAdapter(fragment.wicketAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the latest countdown so its onFinish does not send another request.
        refreshTimer.cancel();
    }

    /**
     * With no names, the card is hidden and the text is set to empty. Otherwise each name is added
     * followed by ". ".
     */
    public static void showYetToBat(ThirdInningFragment fragment) {
        String yetToBat = "";
        int i = 0;
        if (fragment.yetToBatNames.size() < 1) {
            fragment.yetToBatLayout.setVisibility(View.GONE);
        } else {
            while (i < fragment.yetToBatNames.size()) {
                // e.g. two names X and Y produce "X. Y. ", ending with a space.
                yetToBat = yetToBat + fragment.yetToBatNames.get(i) + ". ";
                i++;
            }
        }
        fragment.yetToBatText.setText(yetToBat);
    }
}
