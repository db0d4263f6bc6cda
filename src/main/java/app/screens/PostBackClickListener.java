/*
 * Click listener for the back control in PostActivity that acts like the system back key by
 * calling onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.PostActivity;

public final class PostBackClickListener implements View.OnClickListener {
    public final PostActivity activity;

    public PostBackClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
