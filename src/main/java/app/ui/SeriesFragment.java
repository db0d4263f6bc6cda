/*
 * Builds the home tab view, starts two loads, and fills the screen from their callbacks.
 * matchesListener fills the current-matches list and the no-matches text. seriesListener filters
 * and sorts the series, then stores the first series' ids in seriesId and competitionId for the
 * shortcut buttons. RefreshCountdownTimer repeats the matches load through refreshClient and
 * refreshListener until onDestroyView cancels it, and the poll is a child fragment added once per
 * fresh creation.
 */
package app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.CurrentMatchesAdapter;
import app.adapter.RecentSeriesAdapter;
import listener.CurrentMatchesListener;
import liveline.ipl2021.GenzaiApiListeners.SeriesListener;
import liveline.ipl2021.GenzaiApiModel.Data;
import liveline.ipl2021.GenzaiApiModel.SeriesRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;
import liveline.ipl2021.miscellaneous.GenzaiApiClient;

/**
 * Home tab: the current matches (reloaded every 10 s by RefreshCountdownTimer until the view goes), the
 * shortcuts of the first trending series (points table, upcoming, results, stats), the trending series and
 * the fan poll (PollFragment).
 */
public class SeriesFragment extends Fragment {
    // The series behind the shortcuts: its ESPN series id and its stats competition id ("cid").
    public int seriesId;
    public int competitionId;

    // Read by RefreshCountdownTimer: the client and the listener of the current-matches reload.
    public CricinfoClient refreshClient;
    /**
     * Always the same matchesListener object, set in onCreateView before the timer starts.
     */
    public CurrentMatchesListener refreshListener;
    /**
     * Kept so onDestroyView can cancel the reload cycle; it is null until onCreateView has run.
     */
    public CountDownTimer refreshTimer;

    public RecyclerView matchesRecycler, seriesRecycler;
    public LinearLayout seriesLayout;
    public TextView seriesName, noMatchesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series, container, false);
        matchesRecycler = view.findViewById(R.id.matchesRecycler);
        noMatchesText = view.findViewById(R.id.noMatches);
        seriesRecycler = view.findViewById(R.id.seriesRecycler);
        seriesLayout = view.findViewById(R.id.seriesLayout);
        seriesName = view.findViewById(R.id.seriesName);
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        seriesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The listeners get this fragment rather than the ids, because seriesId and competitionId
        // are set later by seriesListener. Both ids are 0 until that happens.
        view.findViewById(R.id.points).setOnClickListener(new PointsClickListener(this));
        view.findViewById(R.id.upcoming).setOnClickListener(new SeriesUpcomingClickListener(this));
        view.findViewById(R.id.results).setOnClickListener(new SeriesResultsClickListener(this));
        view.findViewById(R.id.stats).setOnClickListener(new StatListClickListener(this));
        view.findViewById(R.id.profile).setOnClickListener(new ProfileClickListener(this));

        // On recreation the child fragment manager brings back the existing PollFragment. Adding a
        // new one only on a fresh start keeps a single poll in pollContainer.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.pollContainer, new PollFragment()).commit();
        }

        new GenzaiApiClient().loadSeries(seriesListener, "indianSeries");
        refreshClient = new CricinfoClient();
        // matchesListener is a field initializer, so it already exists when onCreateView runs and
        // can be shared with the timer.
        refreshListener = matchesListener;
        refreshClient.loadCurrentMatches(refreshListener);
        // start() returns the timer itself, which is kept for cancellation. The load just above
        // runs at once, and the timer's reloads come after it.
        refreshTimer = new RefreshCountdownTimer(this).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops new reloads from being started once the views are destroyed.
        if (refreshTimer != null) refreshTimer.cancel();
        super.onDestroyView();
    }

    public final CurrentMatchesListener matchesListener = new CurrentMatchesListener() {
        @Override
        public void onSuccess(CurrentMatchesContentModel content) {
            // A reply can arrive after the fragment is detached. Without a context no adapter can
            // be built, so that result is dropped.
            if (getContext() == null) return;
            // A null match list counts as empty: the recycler gets an empty adapter and
            // noMatchesText becomes visible. Two matches, for example, hide it.
            ArrayList<liveline.ipl2021.espnapi.Match> matches = content.matches == null ? new ArrayList<>() : content.matches;
            matchesRecycler.setAdapter(new CurrentMatchesAdapter(getContext(), matches));
            noMatchesText.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // An error leaves the last shown list and text unchanged.
        @Override
        public void onError(String error) {
        }
    };

    /** The visible trending series by id: the first one gives the shortcuts, the first three are listed. */
    public final SeriesListener seriesListener = new SeriesListener() {
        @Override
        public void onFetch(SeriesRoot seriesRoot) {
            if (getContext() == null) return;
            ArrayList<Data> series = new ArrayList<>();
            // A null data list gives an empty series list, and entries with visibility false are
            // skipped before sorting.
            for (Data data : seriesRoot.data == null ? new ArrayList<Data>() : seriesRoot.data) {
                if (data.visibility) series.add(data);
            }
            Collections.sort(series, new IdComparator());
            seriesRecycler.setAdapter(new RecentSeriesAdapter(getContext(), series));
            if (!series.isEmpty()) {
                try {
                    // Example: tournamentId "8048" and statsId "130" give seriesId 8048 and
                    // competitionId 130. A non-numeric value throws and leaves the layout
                    // visibility unchanged. If only statsId fails, seriesId has still been
                    // updated.
                    seriesId = Integer.parseInt(series.get(0).tournamentId);
                    competitionId = Integer.parseInt(series.get(0).statsId);
                    seriesName.setText(series.get(0).tournament);
                    seriesLayout.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(String message) {
        }
    };
}
