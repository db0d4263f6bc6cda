/*
 * The option rows, check marks and percent texts are held in four parallel field sets numbered 1
 * to 4, which line up with the keys "a" to "d". selectedOptionLayout and selectedCheck name the
 * one marked row; showSelection dereferences both, so they must be set together before it runs.
 * The static helpers take the fragment as an argument and work only through its public fields.
 * onCreateView and onDestroyView bracket the fetches and the refresh timer.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import liveline.ipl2021.R;

/**
 * Fan poll card of the home tab, with its Trending-series and All-scores buttons. The poll record (title, up
 * to four options "a".."d" and their counts) is read from the poll server, shown by PollUpdateListener and read
 * again every 5 s by PollRefreshTimer; when its view goes, the fragment cancels the timer and drops late
 * replies. A tap on an option stores it under "selected" in the "Poll" preferences, marks it, shows the
 * percentages and sends the vote.
 */
public class PollFragment extends Fragment {
    public SharedPreferences pollPreferences;
    public View pollLayout;
    public TextView pollTitleText;
    public TextView option1Text, option2Text, option3Text, option4Text;
    public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
    public ImageView option1Check, option2Check, option3Check, option4Check;
    public TextView option1PercentText, option2PercentText, option3PercentText, option4PercentText;
    public boolean option1Enabled, option2Enabled, option3Enabled, option4Enabled;
    public int option1Count, option2Count, option3Count, option4Count;
    // The option being selected: its layout and its check mark.
    public LinearLayout selectedOptionLayout;
    public ImageView selectedCheck;

    // Read by PollRefreshTimer: the poll record and the listener that shows it.
    public PollSource pollSource;
    public PollUpdateListener pollUpdateListener;
    public CountDownTimer refreshTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        pollLayout = view.findViewById(R.id.pollLayout);
        pollTitleText = view.findViewById(R.id.pollTitle);
        option1Text = view.findViewById(R.id.option1);
        option2Text = view.findViewById(R.id.option2);
        option3Text = view.findViewById(R.id.option3);
        option4Text = view.findViewById(R.id.option4);
        option1Layout = view.findViewById(R.id.option1Layout);
        option2Layout = view.findViewById(R.id.option2Layout);
        option3Layout = view.findViewById(R.id.option3Layout);
        option4Layout = view.findViewById(R.id.option4Layout);
        option1Check = view.findViewById(R.id.option1Check);
        option2Check = view.findViewById(R.id.option2Check);
        option3Check = view.findViewById(R.id.option3Check);
        option4Check = view.findViewById(R.id.option4Check);
        option1PercentText = view.findViewById(R.id.option1Percent);
        option2PercentText = view.findViewById(R.id.option2Percent);
        option3PercentText = view.findViewById(R.id.option3Percent);
        option4PercentText = view.findViewById(R.id.option4Percent);

        // Each row gets its own listener holding this fragment, and each listener reaches back
        // through the public fields.
        option1Layout.setOnClickListener(new SelectOptionAClickListener(this));
        option2Layout.setOnClickListener(new SelectOptionBClickListener(this));
        option3Layout.setOnClickListener(new SelectOptionCClickListener(this));
        option4Layout.setOnClickListener(new SelectOptionDClickListener(this));
        view.findViewById(R.id.trendingSeries).setOnClickListener(new TrendingSeriesClickListener(this));
        view.findViewById(R.id.allScores).setOnClickListener(new ScoreButtonClickListener(this));
        view.findViewById(R.id.liveScores).setOnClickListener(new ScoreClickListener(this));

        pollPreferences = getActivity().getSharedPreferences("Poll", Context.MODE_PRIVATE);
        // A vote given earlier stays marked, with the percentages shown.
        String selected = pollPreferences.getString("selected", "null");
        LinearLayout[] layouts = {option1Layout, option2Layout, option3Layout, option4Layout};
        ImageView[] checks = {option1Check, option2Check, option3Check, option4Check};
        // Maps "a".."d" to 0..3; for example, a stored "c" gives 2 and marks the third row. The
        // length test stops a longer value such as "ab", whose indexOf is 0, from passing.
        int index = "abcd".indexOf(selected);
        if (selected.length() == 1 && index >= 0) {
            selectedOptionLayout = layouts[index];
            selectedCheck = checks[index];
            showSelection(this);
        }

        pollSource = new PollSource("home");
        pollUpdateListener = new PollUpdateListener(this);
        pollSource.fetch(pollUpdateListener);
        // start() returns the timer, so the field holds the running timer for onDestroyView to
        // cancel.
        refreshTimer = new PollRefreshTimer(this).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the source is closed, so no further timed read starts
        // during teardown.
        if (refreshTimer != null) refreshTimer.cancel();
        if (pollSource != null) pollSource.close();
        super.onDestroyView();
    }

    /** Unmarks every option. */
    public static void clearSelection(PollFragment fragment) {
        // Array order follows the keys: index 0 is option 1, key "a".
        LinearLayout[] layouts = {fragment.option1Layout, fragment.option2Layout, fragment.option3Layout, fragment.option4Layout};
        ImageView[] checks = {fragment.option1Check, fragment.option2Check, fragment.option3Check, fragment.option4Check};
        // All four rows are reset whether or not one is marked; the percent texts keep their
        // visibility.
        for (int i = 0; i < 4; i++) {
            layouts[i].setBackgroundResource(R.drawable.round_view);
            checks[i].setVisibility(View.GONE);
        }
    }

    /**
     * Votes for option key ("a".."d", the selected layout and check): stores it, marks it, shows the
     * percentages and adds one to its count on the poll server. The new counts come back through
     * PollCountListener, and the card is then read again.
     */
    public static void selectOption(PollFragment fragment, String key) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a later
        // read in this process sees the new key.
        fragment.pollPreferences.edit().putString("selected", key).apply();
        // The caller must already have pointed selectedOptionLayout and selectedCheck at the row
        // for key, since showSelection marks those fields and never looks at key.
        showSelection(fragment);
        // Example: key "b" has index 1, so the vote goes to the field "2count".
        String countKey = ("abcd".indexOf(key) + 1) + "count";
        fragment.pollSource.vote(countKey, new PollCountListener(fragment));
        fragment.pollSource.fetch(fragment.pollUpdateListener);
    }

    /** A new poll (another title): no option is marked, and the next tap votes again. */
    public static void resetPollVotes(PollFragment fragment) {
        clearSelection(fragment);
        // With both fields null, nothing is marked, and showSelection must not run until a tap
        // sets them again.
        fragment.selectedOptionLayout = null;
        fragment.selectedCheck = null;
    }

    private static void showSelection(PollFragment fragment) {
        // Every percent text is shown, not just the chosen row's, so all results appear together
        // once a vote exists.
        fragment.selectedOptionLayout.setBackgroundResource(R.drawable.round_view_colored);
        fragment.selectedCheck.setVisibility(View.VISIBLE);
        fragment.option1PercentText.setVisibility(View.VISIBLE);
        fragment.option2PercentText.setVisibility(View.VISIBLE);
        fragment.option3PercentText.setVisibility(View.VISIBLE);
        fragment.option4PercentText.setVisibility(View.VISIBLE);
    }
}
