/*
 * Receives a loaded schedule for SeriesMatchShowActivity and shows it as the finished-match list.
 * It appends the matches to the activity's shared list, sorts them by start time with
 * FinishedMatchComparator and binds them to the recycler through HomeMatchesAdapter. An empty list
 * or an error shows the no-matches layout instead.
 */
package liveline.ipl2021.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;
import java.util.Comparator;

import listener.MatchesCallback;

import liveline.ipl2021.espnapi.Match;
import liveline.ipl2021.espnapi.MatchesContentModel;

import app.adapter.HomeMatchesAdapter;

public final class FinishedMatchesCallback implements MatchesCallback {

    public final SeriesMatchShowActivity activity;

    public FinishedMatchesCallback(final SeriesMatchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatchesLoaded(MatchesContentModel matches) {
        activity.matches.addAll(matches.getContent().matches);

        // The comparator reads the activity's dateFormatter through this callback's activity
        // field, so sorting depends on onCreate having created it.
        final Comparator<Match> sortBasedOnStartDate = new FinishedMatchComparator( FinishedMatchesCallback.this);
        if (activity.matches.size() > 0) {
            Collections.sort(activity.matches, sortBasedOnStartDate);
            final HomeMatchesAdapter matchesAdapter = new HomeMatchesAdapter( activity, activity.matches);
            activity.matchesRecycler.setAdapter(matchesAdapter);
            activity.matchesRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.matchesRecycler.setVisibility(View.VISIBLE);
        }
        else {
            activity.noMatchesLayout.setVisibility(View.VISIBLE);
        }

        // This sits outside the if/else so the progress animation is hidden whether or not any
        // match arrived.
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        activity.noMatchesLayout.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
    }
}
