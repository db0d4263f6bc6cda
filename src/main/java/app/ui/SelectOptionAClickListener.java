/*
 * Handles a tap on the first poll option. It points PollFragment's selected layout and check at
 * option 1, then clears the old selection and applies "a".
 */
package app.ui;

import android.view.View;

public final class SelectOptionAClickListener implements View.OnClickListener {
    public final PollFragment fragment;

    public SelectOptionAClickListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selects option 1 under the key "a". A click while "a" is already stored does nothing, and
     * with nothing stored the default "null" lets the selection go through.
     */
    @Override
    public final void onClick(View view) {
        if (!fragment.pollPreferences.getString("selected", "null").equals("a")) {
            // Both fields are assigned before clearSelection and selectOption are called, so they
            // already hold option 1's views when those static helpers run.
            fragment.selectedOptionLayout = fragment.option1Layout;
            fragment.selectedCheck = fragment.option1Check;
            PollFragment.clearSelection(fragment);
            PollFragment.selectOption(fragment, "a");
        }
    }
}
