/*
 * Shows a player's bowling career figures in a table with test, ODI, T20 and T20I columns, filled
 * from a player record loaded remotely. onCreateView inflates the layout and binds every cell, the
 * progress view and the main layout. It then reads gender and playerId from the host activity's
 * intent and starts a load with one of two callbacks. The two callbacks differ only in which cl
 * values feed each column: the men's uses 1, 2, 3 and 6, the women's uses 8, 9, 10 and 6. On
 * success a callback writes each matching BOWLING row into its column, then shows the table and
 * hides the progress view. The callbacks depend on the view fields bound in onCreateView, which
 * runs before the load starts.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import listener.PlayerDataCallback;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

/**
 * The inflated layout must supply every id looked up in onCreateView. A missing id leaves its
 * field null, and the first setText on it throws inside a callback's try block.
 */
public class PlayerBowlingFragment extends Fragment {

    /**
     * Each cell is named by its format column and then its stat. All are null until onCreateView
     * binds them, and both callbacks write into this same set.
     */
    public TextView testMatchText, testInningsText, testBallsText, testWicketsText, testEconomyText, testAverageText, test5WicketsText, test10WicketsText, test4WicketsText, testBestText, testRunsText, testSrText, odiInningsText, odiEconomyText, odiAverageText, odi5WicketsText, odi4WicketsText, odi10WicketsText, odiBestText, odiRunsText, odiSrText, odiMatchText, odiBallsText, odiWicketsText, t20MatchText, t20WicketsText, t20BallsText, t20SrText, t20RunsText, t20BestText, t2010WicketsText, t204WicketsText, t205WicketsText, t20AverageText, t20EconomyText, t20InningsText, t20IInningsText, t20IMatchText, t20IBallsText, t20IWicketsText, t20IEconomyText, t20IAverageText, t20I5WicketsText, t20I4WicketsText, t20I10WicketsText, t20IBestText, t20IRunsText, t20ISrText;
    /**
     * Shown while a load runs. Both success paths hide it, whether the row loop finishes or
     * throws.
     */
    public LottieAnimationView progressView;
    /**
     * Set to VISIBLE only after the row loop has finished every row without an exception.
     */
    public LinearLayout mainLayout;
    /**
     * A new client is created on every onCreateView, so each view creation starts a separate load.
     */
    public CricinfoClient playerLoader;

    /**
     * Built once, when the fragment is constructed, so the same instance is handed to loadPlayer
     * on every view creation. Its cl mapping is 1 to test, 6 to T20, 3 to T20I and 2 to ODI.
     */
    public final PlayerDataCallback mensCallback = new PlayerDataCallback() {

        // A failed load needs no action. The views stay as inflated.
        @Override
        public void onFailure() {

        }

        // Rows are handled in list order. Example: rows {cl 1, BOWLING}, {cl 1, BATTING}, {cl 2,
        // BOWLING} fill the test column, skip the second row because its type differs, then fill
        // the ODI column. If two BOWLING rows share a cl, the later one overwrites the earlier. A
        // column with no matching row keeps the text from the layout. An empty list skips the loop
        // and shows the table unchanged.
        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {

            // Any exception while reading rows ends the loop early and skips the visibility switch
            // below. Columns already written keep their new text, and the catch hides the progress
            // view.
            try {
                // Each bowling stats row is routed to the test, T20, T20I or ODI column by its class id
                for(int i=0;i<playerDataResponseModel.content.careerAverages.stats.size();i++) {
                    // Because && short-circuits, type.equals runs only after cl has matched. Rows
                    // with other cl values never touch type. A null type on a matching row throws,
                    // and the catch below handles it.
                    if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==1 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // Every cell gets String.valueOf of its row field, so the text is the
                        // field's default string form with no added formatting or rounding.
                        testMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        testEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        testAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        test5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        test4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        test10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        testBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        testSrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 6 maps to the T20 column in both callbacks, so a change to this
                        // branch should be mirrored in the women's callback.
                        t20MatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20InningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20BallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20EconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20AverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t205WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t204WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t2010WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20BestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20SrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20RunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl==3 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 3 fills the T20I cells here. The women's callback uses 10 for the
                        // same cells.
                        t20IMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20IInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20IBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20IWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20IEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20IAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20I5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t20I4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t20I10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20IBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20ISrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20IRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==2 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 2 fills the ODI cells here. The women's callback uses 9 for them. In
                        // this branch runs is set before sr, which has no effect because each
                        // setText is independent.
                        odiMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        odiEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        odiAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odi5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        odi4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        odi10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        odiBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        // The ODI branch writes rn before sr, unlike the other branches. Each call
                        // targets a different cell, so the order does not matter.
                        odiRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiSrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                    }
                }
                // The table is revealed before the spinner is hidden, both in the same UI pass, so
                // the screen is not left blank between the two.
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
            catch (Exception e) {
                // The failure is logged and the spinner hidden. Nothing is retried, and the table
                // stays hidden.
                Log.d("PlayerBowling",""+e.getLocalizedMessage());
                progressView.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Same structure as mensCallback with different cl values: 8 to test, 6 to T20, 10 to T20I and
     * 9 to ODI. Any change to the cell mapping must be made in both callbacks.
     */
    public final PlayerDataCallback womensCallback = new PlayerDataCallback() {

        // Nothing to do when the load fails.
        @Override
        public void onFailure() {

        }

        // Same row walk as the men's onSuccess. Only the cl values in the branch tests differ, so
        // the same example holds with 8 in place of 1 and 9 in place of 2.
        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {
            // This follows the same failure path as the men's callback. An exception hides the
            // progress view and leaves the table hidden.
            try {
                // size() is re-read on each pass through the full field chain, so a null content,
                // careerAverages or stats throws here and is caught below.
                for(int i=0;i<playerDataResponseModel.content.careerAverages.stats.size();i++) {
                    // The test column takes cl 8 here instead of the 1 used by the men's callback.
                    if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==8 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        testMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        testEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        testAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        test5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        test4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        test10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        testBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        testSrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // cl 6 is shared with the men's callback and fills the T20 cells with the
                        // same field-to-cell mapping.
                        t20MatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20InningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20BallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20EconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20AverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t205WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t204WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t2010WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20BestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20SrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20RunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl==10 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // The T20I cells take cl 10 here, where the men's callback uses 3.
                        t20IMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20IInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20IBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20IWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        t20IEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        t20IAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20I5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        t20I4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        t20I10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        t20IBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        t20ISrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20IRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    }
                    else if(playerDataResponseModel.content.careerAverages.stats.get(i).cl==9 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BOWLING")) {
                        // The ODI cells take cl 9 here, where the men's callback uses 2. As in the
                        // men's branch, rn is written before sr.
                        odiMatchText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInningsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBallsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiWicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).wk));
                        odiEconomyText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bwe));
                        odiAverageText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odi5WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fw));
                        odi4WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fwk));
                        odi10WicketsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).tw));
                        odiBestText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bbi));
                        odiRunsText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiSrText.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                    }
                }
                // Reached only when every row has been processed without an exception. Until then
                // the table stays in its inflated state.
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
            catch (Exception e) {
                // The failure is logged and the spinner hidden; the table stays hidden.
                Log.d("PlayerBowling",""+e.getLocalizedMessage());
                progressView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Binds all views first and starts the load last, so a callback never runs against unbound
     * fields. The view is returned at once, and the callbacks fill it when the load completes.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself. Passing true would add it twice.
        View root = inflater.inflate(R.layout.fragment_player_bowling, container, false);

        // Cells are bound by stat, four formats at a time. Each field must match the id of the
        // same format and stat, or values would land in the wrong column.
        testMatchText = root.findViewById(R.id.testMatch);
        odiMatchText = root.findViewById(R.id.odiMatch);
        t20MatchText = root.findViewById(R.id.t20Match);
        t20IMatchText = root.findViewById(R.id.t20IMatch);
        testInningsText = root.findViewById(R.id.testInnings);
        odiInningsText = root.findViewById(R.id.odiInnings);
        t20InningsText = root.findViewById(R.id.t20Innings);
        t20IInningsText = root.findViewById(R.id.t20IInnings);
        testBallsText = root.findViewById(R.id.testBalls);
        odiBallsText = root.findViewById(R.id.odiBalls);
        t20BallsText = root.findViewById(R.id.t20Balls);
        t20IBallsText = root.findViewById(R.id.t20IBalls);
        testWicketsText = root.findViewById(R.id.testWickets);
        odiWicketsText = root.findViewById(R.id.odiWickets);
        t20WicketsText = root.findViewById(R.id.t20Wickets);
        t20IWicketsText = root.findViewById(R.id.t20IWickets);
        testEconomyText = root.findViewById(R.id.testEconomy);
        odiEconomyText = root.findViewById(R.id.odiEconomy);
        t20EconomyText = root.findViewById(R.id.t20Economy);
        t20IEconomyText = root.findViewById(R.id.t20IEconomy);
        testAverageText = root.findViewById(R.id.testAverage);
        t20AverageText = root.findViewById(R.id.t20Average);
        t20IAverageText = root.findViewById(R.id.t20IAverage);
        odiAverageText = root.findViewById(R.id.odiAverage);
        test5WicketsText = root.findViewById(R.id.test5Wickets);
        odi5WicketsText = root.findViewById(R.id.odi5Wickets);
        t205WicketsText = root.findViewById(R.id.t205Wickets);
        t20I5WicketsText = root.findViewById(R.id.t20I5Wickets);
        test4WicketsText = root.findViewById(R.id.test4Wickets);
        odi4WicketsText = root.findViewById(R.id.odi4Wickets);
        t204WicketsText = root.findViewById(R.id.t204Wickets);
        t20I4WicketsText = root.findViewById(R.id.t20I4Wickets);
        test10WicketsText = root.findViewById(R.id.test10Wickets);
        odi10WicketsText = root.findViewById(R.id.odi10Wickets);
        t2010WicketsText = root.findViewById(R.id.t2010Wickets);
        t20I10WicketsText = root.findViewById(R.id.t20I10Wickets);
        testBestText = root.findViewById(R.id.testBest);
        odiBestText = root.findViewById(R.id.odiBest);
        t20BestText = root.findViewById(R.id.t20Best);
        t20IBestText = root.findViewById(R.id.t20IBest);
        testRunsText = root.findViewById(R.id.testRuns);
        odiRunsText = root.findViewById(R.id.odiRuns);
        t20RunsText = root.findViewById(R.id.t20Runs);
        t20IRunsText = root.findViewById(R.id.t20IRuns);
        testSrText = root.findViewById(R.id.testSR);
        odiSrText = root.findViewById(R.id.odiSR);
        t20SrText = root.findViewById(R.id.t20SR);
        t20ISrText = root.findViewById(R.id.t20ISR);
        // These two views drive the loading state: progress is hidden on any success path, and
        // mainLayout is shown only on a complete pass.
        progressView = root.findViewById(R.id.progress);
        mainLayout = root.findViewById(R.id.mainLayout);

        // The host activity's intent must carry a gender string extra. The startsWith call below
        // has no null check, so a missing extra throws here.
        String gender = getActivity().getIntent().getStringExtra("gender");
        // Each onCreateView call creates a new loader and starts another load with the shared
        // callback.
        playerLoader = new CricinfoClient();
        // The check is case-sensitive. "Male" or "M" picks the men's callback, while "male",
        // "Female" or "" picks the women's.
        if(gender.startsWith("M"))
        {
            // playerId is read with a default of 0, so an intent without that extra passes 0 to
            // the loader unchanged.
            playerLoader.loadPlayer(mensCallback,getActivity().getIntent().getIntExtra("playerId",0));
        }
        else
        {
            // Same playerId lookup and default as above, but the women's cl mapping is used.
            playerLoader.loadPlayer(womensCallback,getActivity().getIntent().getIntExtra("playerId",0));

        }

        // Returned before any data arrives. The callbacks then update the cells bound above on
        // this same view tree.
        return root;
    }
}
