/*
 * Handles a tap on the second poll option. It points PollFragment's selected layout and check at
 * option 2, then clears the old selection and applies "b".
 */
package app.ui;

import android.view.View;

class SelectOptionBClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectOptionBClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.pollPreferences.getString("selected", "null");
    // Nothing happens when "b" is already the stored selection. If no value is stored, the default
    // "null" always counts as a change.
    if (!selected.equals("b")) {
      // Both fields are assigned before clearSelection and selectOption are called, so they
      // already hold option 2's views when those helpers run.
      this.fragment.selectedOptionLayout = this.fragment.option2Layout;
      this.fragment.selectedCheck = this.fragment.option2Check;
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectOption(this.fragment, "b");
    }
  }
}
