/*
 * Handles a tap on the third poll option by storing option 3's layout and check in PollFragment,
 * then clearing and applying the selection as "c".
 */
package app.ui;

import android.view.View;

class SelectOptionCClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectOptionCClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.pollPreferences.getString("selected", "null");
    // Nothing happens when "c" is already selected. Otherwise the selected layout and check switch
    // to option 3 before the selection is redrawn.
    if (!selected.equals("c")) {
      this.fragment.selectedOptionLayout = this.fragment.option3Layout;
      this.fragment.selectedCheck = this.fragment.option3Check;
      // The clearing call always runs before the selection call with "c", and both get the same
      // fragment.
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectOption(this.fragment, "c");
    }
  }
}
