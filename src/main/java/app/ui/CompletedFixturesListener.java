/*
 * Receives the completed-match schedule for CompletedFixturesFragment and appends it to the
 * fragment's list. It then sorts the list with ReverseStartTimeComparator and binds it to the
 * recycler through HomeMatchesAdapter. It writes straight into the fragment's view fields, so the
 * fragment must have run onCreateView first.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HomeMatchesAdapter;

import java.util.Collections;

import listener.MatchesCallback;
import liveline.ipl2021.espnapi.MatchesContentModel;

public final class CompletedFixturesListener implements MatchesCallback {
    public final CompletedFixturesFragment fragment;

    public CompletedFixturesListener(CompletedFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMatchesLoaded(MatchesContentModel response) {
        try {
            // If reading the response fails, every UI change below is skipped. The progress
            // animation then stays visible and nothing is logged.
            this.fragment.matches.addAll(response.getContent().matches);

            try {
                if (this.fragment.matches.size() > 0) {
                    // Sorting reads the fragment's timeParser, which onCreateView creates.
                    Collections.sort(this.fragment.matches, new ReverseStartTimeComparator(this));
                    HomeMatchesAdapter adapter = new HomeMatchesAdapter(this.fragment.getContext(), this.fragment.matches);
                    this.fragment.recycler.setAdapter(adapter);
                    this.fragment.recycler.setHasFixedSize(true);
                    this.fragment.recycler.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
                    this.fragment.noMatchesLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.noMatchesLayout.setVisibility(View.VISIBLE);
                }

                this.fragment.progressAnimation.setVisibility(View.GONE);

            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onError(String error) {
    }
}
