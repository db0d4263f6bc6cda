/*
 * Builds a GET_CONTENT intent limited to image types and hands it to the activity's launcher. The
 * result therefore goes to the activity's registered callback, not to this listener.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PostActivity;

/**
 * Opens the image picker; PostActivity.imagePickerLauncher takes the picked image.
 */
public final class PostImageClickListener implements View.OnClickListener {
    public final PostActivity activity;

    public PostImageClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.imagePickerLauncher.launch(intent);
    }
}
