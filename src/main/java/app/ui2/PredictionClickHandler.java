/*
 * Switches MainActivity to the Prediction tab. It adds or shows predictionTabFragment, hides the
 * current fragment, and updates the indicator views and the shared selectedView and
 * currentFragment fields.
 */
package app.ui2;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.MainActivity;

/**
 * The Prediction tab: shows FantasyPredictionListFragment (MainActivity.predictionTabFragment) in frameLayout in place of the current tab and
 * moves the tab indicator to predictionView. The fragment is added on the first click and only shown after that.
 */
public final class PredictionClickHandler implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;
    // Whether predictionTabFragment has been added to frameLayout.
    public boolean added;

    public PredictionClickHandler(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // A click while this tab is already selected does nothing.
        if (mainActivity.selectedView != mainActivity.predictionView) {
            if (added) {
                mainActivity.fragmentManager.beginTransaction().hide(mainActivity.currentFragment)
                        .show(mainActivity.predictionTabFragment).commit();
            } else {
                // The first click adds the fragment and hides the current one in a single
                // transaction, so the two are never shown together.
                mainActivity.fragmentManager.beginTransaction().add(R.id.frameLayout, mainActivity.predictionTabFragment, null)
                        .hide(mainActivity.currentFragment).commit();
                // Set as soon as the transaction is committed, so a later return to this tab takes
                // the show branch instead of adding the same fragment a second time.
                added = true;
            }
            mainActivity.predictionView.setVisibility(View.VISIBLE);
            // The old indicator is hidden before selectedView moves to predictionView, then
            // currentFragment is updated so the next tab handler hides this fragment.
            mainActivity.selectedView.setVisibility(View.GONE);
            mainActivity.selectedView = mainActivity.predictionView;
            mainActivity.currentFragment = mainActivity.predictionTabFragment;
        }
    }
}
