package app.ui;

import android.view.View;

class SelectTabDClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectTabDClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.preferences.getString("selected", "null");
    // Nothing happens when "d" is already selected. Otherwise the current items and extras switch
    // to tab D before the selection is redrawn.
    if (!selected.equals("d")) {
      this.fragment.currentItems = this.fragment.tabDItems;
      this.fragment.currentExtras = this.fragment.tabDExtras;
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectTab(this.fragment, "d");
    }
  }
}
