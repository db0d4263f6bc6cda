/*
 * Opens RankingActivity from the held MoreFragment with the extra "type" set to "All Rounder". The
 * clicked view is ignored, so any view can share this listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.RankingActivity;

public final class AllRounderRankingClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public AllRounderRankingClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), RankingActivity.class).putExtra("type", "All Rounder"));
    }
}
