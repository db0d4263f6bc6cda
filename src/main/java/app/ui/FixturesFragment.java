/*
 * onCreateView binds the list and its two status views, starts one load through a new
 * CricinfoClient and starts a FixturesRefreshTimer. onDestroyView cancels whatever timer
 * refreshTimer holds at that point. Each reply builds a fresh list and a fresh MatchAdapter
 * instead of updating the old one, then sets the empty-state layout and progress bar to match.
 */
package app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MatchAdapter;
import listener.CurrentMatchesListener;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import liveline.ipl2021.espnapi.Match;
import liveline.ipl2021.miscellaneous.CricinfoClient;

/**
 * The Live page of the match lists: the current matches whose stage is "LIVE", in the order the server
 * gives. FixturesRefreshTimer reloads them every 10 s until the view is destroyed; a tap opens
 * ScoreBoardLiveActivity (LiveScoreClickListener).
 */
public class FixturesFragment extends Fragment {

    public RecyclerView recycler;
    public LinearLayout noMatchesLayout;
    public ProgressBar progress;

    // Used by FixturesRefreshTimer: the client of the reload (with the listener below) and the running timer.
    public CricinfoClient loader;
    public CountDownTimer refreshTimer;

    /**
     * One listener instance serves the first load and every timed reload.
     */
    public final CurrentMatchesListener listener = new CurrentMatchesListener() {
        @Override
        public void onSuccess(CurrentMatchesContentModel content) {
            // A reply that arrives after the fragment has left its host is dropped, since there is
            // no context for the adapter.
            if (getContext() == null) return;
            ArrayList<Match> live = new ArrayList<>();
            // A null content or a null match list counts as no live matches, so the empty-state
            // layout is shown.
            if (content != null && content.matches != null) {
                for (Match match : content.matches) {
                    // The match is exact and case-sensitive: "LIVE" counts, while "Live" or null
                    // does not. Putting the literal first keeps a null stage from throwing.
                    if ("LIVE".equals(match.stage)) live.add(match);
                }
            }
            recycler.setAdapter(new MatchAdapter(getContext(), live));
            noMatchesLayout.setVisibility(live.isEmpty() ? View.VISIBLE : View.GONE);
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error) {
            // On error, the progress bar stays up and the list keeps whatever it showed before.
            Log.d("fixtures", error);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fixtures, container, false);
        recycler = root.findViewById(R.id.liveRecycler);
        noMatchesLayout = root.findViewById(R.id.matchNotAvailable);
        progress = root.findViewById(R.id.progress);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        loader = new CricinfoClient();
        loader.loadCurrentMatches(listener);
        // start() returns the timer itself, so refreshTimer holds the running timer for
        // onDestroyView to cancel.
        refreshTimer = new FixturesRefreshTimer(this).start();
        return root;
    }

    @Override
    public void onDestroyView() {
        if (refreshTimer != null) refreshTimer.cancel();
        super.onDestroyView();
    }
}
