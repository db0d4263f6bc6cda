/*
 * A thin wrapper that builds one ClickHandler from the given kind and MainActivity at construction
 * and forwards every click to it unchanged.
 */
package app.ui2;

import android.view.View;

import liveline.ipl2021.activity.MainActivity;

/**
 * The Fixtures tab: ClickHandler's kind 1, which shows MatchesFragment (MainActivity.fixturesTabFragment) and moves
 * the tab indicator to fixturesView.
 */
public final class FixturesClickHandler implements View.OnClickListener {
    public final ClickHandler handler;

    public FixturesClickHandler(int kind, MainActivity mainActivity) {
        this.handler = new ClickHandler(kind, mainActivity);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
