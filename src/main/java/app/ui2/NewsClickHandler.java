/*
 * Switches MainActivity to the News tab. It adds or shows newsFeedFragment, hides the current
 * fragment, and updates the indicator views and the shared selectedView and currentFragment
 * fields.
 */
package app.ui2;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.MainActivity;

/**
 * The News tab: shows NewsFragment (MainActivity.newsFeedFragment) in frameLayout in place of the current tab and
 * moves the tab indicator to newsView. The fragment is added on the first click and only shown after that.
 */
public final class NewsClickHandler implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;
    // Whether newsFeedFragment has been added to frameLayout.
    public boolean added;

    public NewsClickHandler(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // A click while this tab is already selected does nothing.
        if (mainActivity.selectedView != mainActivity.newsView) {
            if (added) {
                mainActivity.fragmentManager.beginTransaction().hide(mainActivity.currentFragment)
                        .show(mainActivity.newsFeedFragment).commit();
            } else {
                // The first click adds the fragment and hides the current one in a single
                // transaction, so the two are never shown together.
                mainActivity.fragmentManager.beginTransaction().add(R.id.frameLayout, mainActivity.newsFeedFragment, null)
                        .hide(mainActivity.currentFragment).commit();
                // Set as soon as the transaction is committed, so a later return to this tab takes
                // the show branch instead of adding the same fragment again.
                added = true;
            }
            mainActivity.newsView.setVisibility(View.VISIBLE);
            // The old indicator is hidden before selectedView moves to newsView, then
            // currentFragment is updated so the next tab handler hides this fragment.
            mainActivity.selectedView.setVisibility(View.GONE);
            mainActivity.selectedView = mainActivity.newsView;
            mainActivity.currentFragment = mainActivity.newsFeedFragment;
        }
    }
}
