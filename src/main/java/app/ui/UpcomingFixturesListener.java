/*
 * Fills UpcomingFixturesFragment's recycler with the loaded schedule. It appends the matches to
 * the fragment's list, sorts them with StartTimeComparator and binds them through
 * HomeMatchAdapter. When the list is empty, it shows the empty-state layout instead.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HomeMatchAdapter;

import java.util.Collections;

import listener.MatchesCallback;
import liveline.ipl2021.espnapi.MatchesContentModel;

public final class UpcomingFixturesListener implements MatchesCallback {
    public final UpcomingFixturesFragment fragment;

    public UpcomingFixturesListener(UpcomingFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMatchesLoaded(MatchesContentModel response) {
        StartTimeComparator comparator;
        try {
            this.fragment.matches.addAll(response.getContent().matches);
            comparator = new StartTimeComparator(this);
        } catch (Exception e) {
            // A bad response is logged and ends the call, leaving the progress animation on
            // screen.
            Log.d("vorlin", e.getLocalizedMessage());
            return;
        }

        try {
            if (this.fragment.matches.size() > 0) {
                Collections.sort(this.fragment.matches, comparator);

                HomeMatchAdapter adapter = new HomeMatchAdapter(this.fragment.getContext(), this.fragment.matches);
                this.fragment.recycler.setAdapter(adapter);
                this.fragment.recycler.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
                this.fragment.noMatchesLayout.setVisibility(View.GONE);
            } else {
                this.fragment.noMatchesLayout.setVisibility(View.VISIBLE);
            }

            // INVISIBLE, unlike the GONE used in CompletedFixturesListener, keeps the animation's
            // space in the layout.
            this.fragment.progressAnimation.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            Log.d("vorlin", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onError(String error) {
        // Errors are only logged; the progress animation and the empty-state layout keep their
        // current visibility.
        Log.d("vorlin", error);
    }
}
