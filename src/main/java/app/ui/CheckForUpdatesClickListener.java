/*
 * A thin click adapter: the fragment is fixed at construction and passed to the static
 * openPlayStore on every click.
 */
package app.ui;

import android.view.View;

/**
 * Any click opens the Play Store through MoreFragment.openPlayStore. The clicked view is ignored.
 */
public final class CheckForUpdatesClickListener implements View.OnClickListener {
    public final MoreFragment fragment;

    public CheckForUpdatesClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MoreFragment.openPlayStore(fragment);
    }
}
