/*
 * Switches MainActivity back to the home tab by hiding the current fragment and showing
 * homeFragment. It then updates the indicator views and the selectedView and currentFragment
 * fields that the other tab handlers also read.
 */
package app.ui2;

import android.view.View;

import liveline.ipl2021.activity.MainActivity;

/**
 * The Home tab: shows SeriesFragment (MainActivity.homeFragment, added by MainActivity.onCreate) in place of
 * the current tab and moves the tab indicator to homeView.
 */
public final class HomeClickHandler implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;

    public HomeClickHandler(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // A click while the home tab is already selected does nothing.
        if (mainActivity.selectedView != mainActivity.homeView) {
            mainActivity.fragmentManager.beginTransaction().hide(mainActivity.currentFragment)
                    .show(mainActivity.homeFragment).commit();
            mainActivity.homeView.setVisibility(View.VISIBLE);
            // The old indicator is hidden before selectedView is reassigned. In the reverse order,
            // the home indicator just made visible would be the one hidden.
            mainActivity.selectedView.setVisibility(View.GONE);
            mainActivity.selectedView = mainActivity.homeView;
            // currentFragment must point at homeFragment so the next tab handler hides it.
            mainActivity.currentFragment = mainActivity.homeFragment;
        }
    }
}
