package app.ui;

import android.view.View;

class SelectTabCClickListener implements View.OnClickListener {
  private final PollFragment fragment;

  public SelectTabCClickListener(PollFragment pollFragment) {
    this.fragment = pollFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String selected = this.fragment.preferences.getString("selected", "null");
    // Nothing happens when "c" is already selected. Otherwise the current items and extras switch
    // to tab C before the selection is redrawn.
    if (!selected.equals("c")) {
      this.fragment.currentItems = this.fragment.tabCItems;
      this.fragment.currentExtras = this.fragment.tabCExtras;
      PollFragment.clearSelection(this.fragment);
      PollFragment.selectTab(this.fragment, "c");
    }
  }
}
