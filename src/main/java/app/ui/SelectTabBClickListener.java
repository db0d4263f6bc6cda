package app.ui;

import android.view.View;

class SelectTabBClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectTabBClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.preferences.getString("selected", "null");
    // Nothing happens when "b" is already the stored selection. If no value is stored, the default
    // "null" always counts as a change.
    if (!selected.equals("b")) {
      this.fragment.currentItems = this.fragment.tabBItems;
      this.fragment.currentExtras = this.fragment.tabBExtras;
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectTab(this.fragment, "b");
    }
  }
}
