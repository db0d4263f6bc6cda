/*
 * Click listener that starts RankingActivity with the "type" extra "Batsman". The held
 * MoreFragment both launches the activity and supplies the Intent's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.RankingActivity;

public final class BatsmanRankingClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public BatsmanRankingClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), RankingActivity.class).putExtra("type", "Batsman"));
    }
}
