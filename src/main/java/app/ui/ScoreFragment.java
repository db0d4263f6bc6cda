/*
 * Shows a match scorecard split into innings pages. onCreateView looks up the views and reads
 * seriesId and matchId from the hosting activity's intent. It then asks a CricinfoClient to load
 * the scorecard and attaches a click listener to each innings tab. scorecardCallback takes the
 * result, picks the two-page or test adapter for inningsPager by match format, labels the tabs
 * with team abbreviations in batting order and reveals mainLayout. The tab listeners later read
 * these same public fields to switch pages and restyle tabs.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import adapters.InningsPagerAdapter;
import adapters.TestInningsPagerAdapter;
import listener.ScorecardListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Inning;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

public class ScoreFragment extends Fragment {

    /**
     * selectedTestInningText is set to firstTestInningText in onCreateView. The other fields are
     * the two limited-overs tabs and the four test tabs.
     */
    public TextView firstInningText, secondInningText, firstTestInningText, secondTestInningText, thirdTestInningText, fourthTestInningText, selectedTestInningText;

    public ConstraintLayout mainLayout;

    public LinearLayout scoreNotAvailableLayout;

    public CricinfoClient scorecardLoader;

    /**
     * Both adapters are built in onCreateView, and the callback installs one of them on
     * inningsPager according to the match format.
     */
    public InningsPagerAdapter inningsAdapter;

    public TestInningsPagerAdapter testInningsAdapter;

    public ViewPager2 inningsPager;

    /**
     * Read from the intent with a default of 0 when the extra is absent. matchId is only a local
     * in onCreateView and is not kept.
     */
    public int seriesId;

    public HorizontalScrollView testLayoutScroll;
    public LinearLayout noTestLayout;
    /**
     * Only onScorecardLoaded changes the screen. onError drops the message, so a failed load
     * leaves every view as inflated.
     */
    public final ScorecardListener scorecardCallback = new ScorecardListener() {
        @Override
        public final void onScorecardLoaded(ScorecardContentModel apiResponse) {
                try {
                    ArrayList<Inning> innings = apiResponse.content.innings;
                    // An exception in either block, such as a teams list with fewer than two
                    // entries, is logged under the tag "tomas", and mainLayout is then not made
                    // visible.
                    try {
                        // Both a null and an empty innings list show the not-available layout and
                        // return before mainLayout is revealed.
                        if (innings == null) {
                            scoreNotAvailableLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (innings.size() < 1) {
                            scoreNotAvailableLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Tab labels follow the batting order of the first innings
                        if (apiResponse.match.teams.get(0).team.id == apiResponse.content.innings.get(0).team.id) {
                            // The match is "TEST" only on an exact, case-sensitive match. Every
                            // other format gets the two-tab adapter.
                            if (apiResponse.match.format.equals("TEST")) {
                                // The two tab strips are always toggled opposite each other, so
                                // only one of them is visible.
                                noTestLayout.setVisibility(View.GONE);
                                testLayoutScroll.setVisibility(View.VISIBLE);

                                inningsPager.setAdapter(testInningsAdapter);
                                firstTestInningText.setText(apiResponse.match.teams.get(0).team.abbreviation + " 1st Inning");
                                secondTestInningText.setText(apiResponse.match.teams.get(1).team.abbreviation + " 1st Inning");
                                thirdTestInningText.setText(apiResponse.match.teams.get(0).team.abbreviation + " 2nd Inning");
                                fourthTestInningText.setText(apiResponse.match.teams.get(1).team.abbreviation + " 2nd Inning");
                            } else {
                                inningsPager.setAdapter(inningsAdapter);

                                firstInningText.setText(apiResponse.match.teams.get(0).team.abbreviation);
                                secondInningText.setText(apiResponse.match.teams.get(1).team.abbreviation);

                                noTestLayout.setVisibility(View.VISIBLE);
                                testLayoutScroll.setVisibility(View.GONE);
                            }
                        } else {
                            if (apiResponse.match.format.equals("TEST")) {
                                noTestLayout.setVisibility(View.GONE);
                                testLayoutScroll.setVisibility(View.VISIBLE);

                                inningsPager.setAdapter(testInningsAdapter);
                                firstTestInningText.setText(apiResponse.match.teams.get(1).team.abbreviation + " 1st Inning");
                                secondTestInningText.setText(apiResponse.match.teams.get(0).team.abbreviation + " 1st Inning");
                                thirdTestInningText.setText(apiResponse.match.teams.get(1).team.abbreviation + " 2nd Inning");
                                fourthTestInningText.setText(apiResponse.match.teams.get(0).team.abbreviation + " 2nd Inning");
                            } else {
                                inningsPager.setAdapter(inningsAdapter);

                                firstInningText.setText(apiResponse.match.teams.get(1).team.abbreviation);
                                secondInningText.setText(apiResponse.match.teams.get(0).team.abbreviation);

                                noTestLayout.setVisibility(View.VISIBLE);
                                testLayoutScroll.setVisibility(View.GONE);
                            }
                        }

                        // This is reached only after the adapter and all labels for the chosen
                        // format are set.
                        mainLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.d("tomas", "score" + e.getLocalizedMessage());
                    }
                } catch (Exception e) {
                    Log.d("tomas", "score" + e.getLocalizedMessage());
                }

        }

        @Override
        public final void onError(String message) {
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score, container, false);

        firstInningText = (TextView) rootView.findViewById(R.id.firstInning);
        secondInningText = (TextView) rootView.findViewById(R.id.secondInning);
        firstTestInningText = (TextView) rootView.findViewById(R.id.firstInningTest);
        secondTestInningText = (TextView) rootView.findViewById(R.id.secondInningTest);
        thirdTestInningText = (TextView) rootView.findViewById(R.id.thirdInningTest);
        fourthTestInningText = (TextView) rootView.findViewById(R.id.forthInningTest);
        mainLayout = (ConstraintLayout) rootView.findViewById(R.id.mainLayout);
        scoreNotAvailableLayout = (LinearLayout) rootView.findViewById(R.id.scoreNotAvailable);
        inningsPager = (ViewPager2) rootView.findViewById(R.id.frameLayout);

        scorecardLoader = new CricinfoClient();

        // A missing extra becomes 0 and is passed to loadScorecard unchanged.
        seriesId = getActivity().getIntent().getIntExtra("seriesId", 0);
        int matchId = getActivity().getIntent().getIntExtra("matchId", 0);

        scorecardLoader.loadScorecard(scorecardCallback, seriesId, matchId);

        noTestLayout = (LinearLayout) rootView.findViewById(R.id.noTestLayout);
        testLayoutScroll = (HorizontalScrollView) rootView.findViewById(R.id.testLayout);

        try {
            // Both adapters share the child fragment manager and this fragment's lifecycle.
            inningsAdapter = new InningsPagerAdapter(getChildFragmentManager(), getLifecycle());
            testInningsAdapter = new TestInningsPagerAdapter(getChildFragmentManager(), getLifecycle());
            selectedTestInningText = firstTestInningText;
        } catch (Exception e) {
            Log.d("error", e.getLocalizedMessage());
        }

        // Each listener keeps this fragment and, on click, works through its public fields.
        firstInningText.setOnClickListener(new FirstTabClickListener(this));
        secondInningText.setOnClickListener(new SecondTabClickListener(this));
        firstTestInningText.setOnClickListener(new FirstTestInningClickListener(this));
        secondTestInningText.setOnClickListener(new SecondTestInningClickListener(this));
        thirdTestInningText.setOnClickListener(new ThirdTestInningClickListener(this));
        fourthTestInningText.setOnClickListener(new FourthTestInningClickListener(this));

        return rootView;
    }
}
