package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import liveline.ipl2021.activity.ProfileActivity;

/**
 * A swipe-refresh hook bound to one ProfileActivity: a pull fetches the user's posts again
 * (PostsCallback then ends the refresh).
 */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.profileRepository.fetchUserPosts(activity.postsCallback, activity.uuid);
    }
}
