package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import liveline.ipl2021.activity.ProfileActivity;

/**
 * A swipe-refresh hook bound to one ProfileActivity; it declares no overrides of its own.
 */
public final class ProfileRefreshListener implements SwipeRefreshLayout.f_2 {

    public final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
