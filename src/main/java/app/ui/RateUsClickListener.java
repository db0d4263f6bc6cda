/*
 * Forwards a click on the rate-us item to MoreFragment's static openPlayStore helper, passing the
 * fragment given at construction.
 */
package app.ui;

import android.view.View;

class RateUsClickListener implements View.OnClickListener {
  private final MoreFragment screen;

  RateUsClickListener(MoreFragment screen) {
    this.screen = screen;
  }

  /**
   * Delegates entirely to MoreFragment.openPlayStore. The clicked view is not used.
   */
  @Override
  public void onClick(View view) {
    MoreFragment.openPlayStore(this.screen);
  }
}
