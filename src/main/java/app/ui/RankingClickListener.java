package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import liveline.ipl2021.activity.RankingActivity;

/**
 * Opens RankingActivity with the "type" extra set to "Team". The fragment must be attached for
 * getContext() to return a context.
 */
public final class RankingClickListener implements View.OnClickListener {
    public final MoreFragment moreFragment;

    public RankingClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        final Fragment fragment = this.moreFragment;
        final Context context = fragment.getContext();
        fragment.startActivity(new Intent(context, RankingActivity.class).putExtra("type", "Team"));
    }
}
