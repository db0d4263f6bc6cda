/*
 * Handles a tap on the fourth poll option by storing option 4's layout and check in PollFragment,
 * then clearing and applying the selection as "d".
 */
package app.ui;

import android.view.View;

class SelectOptionDClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectOptionDClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.pollPreferences.getString("selected", "null");
    // Nothing happens when "d" is already selected. Otherwise the selected layout and check switch
    // to option 4 before the selection is redrawn.
    if (!selected.equals("d")) {
      this.fragment.selectedOptionLayout = this.fragment.option4Layout;
      this.fragment.selectedCheck = this.fragment.option4Check;
      // The clearing call always runs before the selection call with "d", and both get the same
      // fragment.
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectOption(this.fragment, "d");
    }
  }
}
