/*
 * Shows a cricket player's career batting figures in four groups of text views, filled from one
 * network load. onCreateView inflates the layout, binds each view into a public field, reads the
 * gender and playerId extras from the host activity's intent and hands one of two listener objects
 * to a new CricinfoClient. Each listener's onSuccess walks the returned stats list, picks rows by
 * their cl code and a type of "BATTING", and writes twelve values into the matching group's views;
 * the two listeners differ only in which cl codes they map to each group. After the walk the stats
 * layout is made visible and the Lottie progress animation is hidden.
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
 * Its view fields are shared state: onCreateView assigns them, and the inner listeners write text
 * into them once data arrives.
 */
public class PlayerBattingFragment extends Fragment {
    /**
     * Views for the test group; the male listener fills them from rows with cl 1, the female
     * listener from rows with cl 8.
     */
    public TextView testMatches;

    public TextView testInnings;
    public TextView testBalls;
    public TextView testFifties;
    public TextView testHundreds;
    public TextView testAverage;
    public TextView testFours;
    public TextView testSixes;
    public TextView testNotOuts;
    public TextView testHighScore;
    public TextView testStrikeRate;
    public TextView testRuns;
    /**
     * ODI group; filled from cl 2 rows by the male listener and from cl 9 rows by the female one.
     */
    public TextView odiMatches;
    /**
     * Lottie animation; only the listeners' onSuccess hides it, and only after the stats have been
     * written.
     */
    public LottieAnimationView progressView;
    public TextView odiInnings;
    public TextView odiBalls;
    public TextView odiFifties;
    public TextView odiHundreds;
    public TextView odiAverage;
    public TextView odiFours;
    public TextView odiSixes;
    public TextView odiNotOuts;
    public TextView odiHighScore;
    public TextView odiStrikeRate;
    public TextView odiRuns;
    /**
     * T20 group; both listeners fill it from rows with cl 6, the one code they share.
     */
    public TextView t20Matches;
    public TextView t20Innings;
    public TextView t20Balls;
    public TextView t20Fifties;
    public TextView t20Hundreds;
    public TextView t20Average;
    public TextView t20Fours;
    public TextView t20Sixes;
    public TextView t20NotOuts;
    public TextView t20HighScore;
    public TextView t20StrikeRate;
    public TextView t20Runs;
    /**
     * T20I group; filled from cl 3 rows for male players and from cl 10 rows for female players.
     */
    public TextView t20IMatches;
    public TextView t20IInnings;
    public TextView t20IBalls;
    public TextView t20IFifties;
    public TextView t20IHundreds;
    public TextView t20IAverage;
    public TextView t20IFours;
    public TextView t20ISixes;
    public TextView t20INotOuts;
    public TextView t20IHighScore;
    public TextView t20IStrikeRate;
    public TextView t20IRuns;
    /**
     * A new client is created in each onCreateView call; its loadPlayer takes a listener and the
     * player id.
     */
    public CricinfoClient playerDataLoader;
    /**
     * Listeners are created once with the fragment and reused on every load; they hold no state of
     * their own and only write into the outer fragment's views.
     */
    public final MaleStatsListener maleStatsListener = new MaleStatsListener();
    public final FemaleStatsListener femaleStatsListener = new FemaleStatsListener();
    /**
     * Container that onSuccess makes visible once the loop over the stats has run.
     */
    public LinearLayout statsLayout;

    

    /**
     * Maps male-player rows to the four groups: cl 1 to test, 2 to ODI, 6 to T20 and 3 to T20I.
     */
    private class MaleStatsListener implements PlayerDataCallback {
        /**
         * Has no body, so a failed load changes no view.
         */
        @Override
        public void onFailure() {

        }

        /**
         * Visits each row once, and a row updates a group only when both its cl code and its type
         * match, so rows of another type or an unmapped code are skipped. If two matching rows
         * share a cl code the later one wins, since each write replaces the text: rows [cl 1
         * BATTING, cl 1 BATTING] leave the test views showing the second row. An empty list skips
         * the loop but still reveals the layout, with the views keeping their inflated text.
         */
        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {
            // Any exception inside the try, such as a null content, careerAverages, stats or type,
            // jumps to the catch before the visibility lines run, so the animation stays visible
            // and views already written keep their new text.
            try {
                for (int i = 0; i < playerDataResponseModel.content.careerAverages.stats.size(); i++) {
                    // cl is compared first, and because && short-circuits, type.equals runs only
                    // when cl matches; a row with an unmapped cl and a null type therefore falls
                    // through every branch without throwing.
                    if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 1 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        testMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        testHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        testAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        testFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        testSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        testNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        testHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        testStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        t20Matches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20Innings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20Balls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20Fifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20Hundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20Average.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20Fours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20Sixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20NotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20HighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20StrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20Runs.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));

                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 3 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        t20IMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20IInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20IBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20IFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20IHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20IAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20IFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20ISixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20INotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20IHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20IStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20IRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));

                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 2 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        // This group gets the same twelve values as the others in a different
                        // order; the order has no effect because each write targets a different
                        // view.
                        odiMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        odiHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        odiAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odiNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        odiHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        odiStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        odiRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        odiSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                    }
                }
                // Runs only after the whole list is processed, so the layout is revealed once,
                // with every matched group already filled.
                statsLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } catch (Exception e) {
                // Logs the message at debug level under the tag devtag; the exception is otherwise
                // dropped and no retry is made.
                Log.d("devtag", e.getMessage());
            }
        }
    }

    /**
     * Same walk as MaleStatsListener with a different code map: cl 8 to test, 9 to ODI, 6 to T20
     * and 10 to T20I. Rows with cl 1, 2 or 3 are ignored here, just as the male listener ignores
     * 8, 9 and 10.
     */
    private class FemaleStatsListener implements PlayerDataCallback {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {
            try {
                for (int i = 0; i < playerDataResponseModel.content.careerAverages.stats.size(); i++) {
                    // Apart from the codes, this loop has to stay in step with the male one: a
                    // value added to one group's writes must be added in both listeners to show
                    // for both genders.
                    if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 8 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        testMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        testInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        testBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        testFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        testHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        testAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        testFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        testSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        testNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        testHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        testStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        testRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 6 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        t20Matches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20Innings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20Balls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20Fifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20Hundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20Average.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20Fours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20Sixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20NotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20HighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20StrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20Runs.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));

                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 10 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        t20IMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        t20IInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        t20IBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        t20IFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        t20IHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        t20IAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        t20IFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        t20ISixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                        t20INotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        t20IHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        t20IStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        t20IRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));

                    } else if (playerDataResponseModel.content.careerAverages.stats.get(i).cl == 9 && playerDataResponseModel.content.careerAverages.stats.get(i).type.equals("BATTING")) {
                        odiMatches.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).mt));
                        odiInnings.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).in));
                        odiBalls.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).bl));
                        odiFifties.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).ft));
                        odiHundreds.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hn));
                        odiAverage.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).avg));
                        odiNotOuts.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).no));
                        odiHighScore.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).hs));
                        odiStrikeRate.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).sr));
                        odiRuns.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).rn));
                        odiFours.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).fo));
                        odiSixes.setText(String.valueOf(playerDataResponseModel.content.careerAverages.stats.get(i).si));
                    }
                }
                // As in the male listener, reached only when the loop finished without throwing.
                statsLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } catch (Exception e) {
                Log.d("devtag", e.getMessage());
            }
        }
    }


    /**
     * Builds the view, binds its children and starts the load through playerDataLoader; each time
     * the view is created, a new client and a new load are made.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container is passed only for layout parameters.
        View inflate = inflater.inflate(R.layout.fragment_player_batting, viewGroup, false);
        // Every stats view is bound before the load starts, since both listeners write into these
        // fields; an id missing from the layout would leave a field null and make the listener's
        // setText throw into its catch.
        testMatches = inflate.findViewById(R.id.testMatch);
        odiMatches = inflate.findViewById(R.id.odiMatch);
        t20Matches = inflate.findViewById(R.id.t20Match);
        t20IMatches = inflate.findViewById(R.id.t20IMatch);
        testInnings = inflate.findViewById(R.id.testInnings);
        odiInnings = inflate.findViewById(R.id.odiInnings);
        t20Innings = inflate.findViewById(R.id.t20Innings);
        t20IInnings = inflate.findViewById(R.id.t20IInnings);
        testBalls = inflate.findViewById(R.id.testBalls);
        odiBalls = inflate.findViewById(R.id.odiBalls);
        t20Balls = inflate.findViewById(R.id.t20Balls);
        t20IBalls = inflate.findViewById(R.id.t20IBalls);
        testSixes = inflate.findViewById(R.id.testSixes);
        odiSixes = inflate.findViewById(R.id.odiSixes);
        t20Sixes = inflate.findViewById(R.id.t20Sixes);
        t20ISixes = inflate.findViewById(R.id.t20ISixes);
        testFours = inflate.findViewById(R.id.testFours);
        odiFours = inflate.findViewById(R.id.odiFours);
        t20Fours = inflate.findViewById(R.id.t20Fours);
        t20IFours = inflate.findViewById(R.id.t20IFours);
        testAverage = inflate.findViewById(R.id.testAverage);
        t20Average = inflate.findViewById(R.id.t20Average);
        t20IAverage = inflate.findViewById(R.id.t20IAverage);
        odiAverage = inflate.findViewById(R.id.odiAverage);
        testFifties = inflate.findViewById(R.id.testFifty);
        odiFifties = inflate.findViewById(R.id.odiFifty);
        t20Fifties = inflate.findViewById(R.id.t20Fifty);
        t20IFifties = inflate.findViewById(R.id.t20IFifty);
        testHundreds = inflate.findViewById(R.id.testHundred);
        odiHundreds = inflate.findViewById(R.id.odiHundred);
        t20Hundreds = inflate.findViewById(R.id.t20Hundred);
        t20IHundreds = inflate.findViewById(R.id.t20IHundred);
        testNotOuts = inflate.findViewById(R.id.testNotOuts);
        odiNotOuts = inflate.findViewById(R.id.odiNotOuts);
        t20NotOuts = inflate.findViewById(R.id.t20NotOuts);
        t20INotOuts = inflate.findViewById(R.id.t20INotOuts);
        testHighScore = inflate.findViewById(R.id.testHs);
        odiHighScore = inflate.findViewById(R.id.odiHs);
        t20HighScore = inflate.findViewById(R.id.t20Hs);
        t20IHighScore = inflate.findViewById(R.id.t20IHs);
        testRuns = inflate.findViewById(R.id.testRuns);
        odiRuns = inflate.findViewById(R.id.odiRuns);
        t20Runs = inflate.findViewById(R.id.t20Runs);
        t20IRuns = inflate.findViewById(R.id.t20IRuns);
        testStrikeRate = inflate.findViewById(R.id.testSR);
        odiStrikeRate = inflate.findViewById(R.id.odiSR);
        t20StrikeRate = inflate.findViewById(R.id.t20SR);
        t20IStrikeRate = inflate.findViewById(R.id.t20ISR);
        // mainLayout and progress are the two views whose visibility the listeners switch after a
        // successful load.
        statsLayout = inflate.findViewById(R.id.mainLayout);
        progressView = inflate.findViewById(R.id.progress);
        // Reads the host activity's intent, so this fragment relies on that activity supplying the
        // gender and playerId extras; getActivity() is available here because onCreateView runs
        // while the fragment is attached.
        String gender = getActivity().getIntent().getStringExtra("gender");
        playerDataLoader = new CricinfoClient();
        // startsWith is case-sensitive: "Male" or "M" picks the male listener, while "male", "F"
        // or any other value picks the female one.
        if (gender.startsWith("M")) {
            // getIntExtra yields 0 when the intent has no playerId, and that 0 is passed to
            // loadPlayer as is.
            playerDataLoader.loadPlayer(maleStatsListener, getActivity().getIntent().getIntExtra("playerId", 0));
        } else {
            playerDataLoader.loadPlayer(femaleStatsListener, getActivity().getIntent().getIntExtra("playerId", 0));
        }
        // The returned view is the one whose children the listeners later update.
        return inflate;
    }

}
