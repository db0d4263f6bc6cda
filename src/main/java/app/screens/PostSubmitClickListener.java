/*
 * Submits a post from PostActivity when clicked. It reads the stored UUID, uses the current time
 * in milliseconds as the timestamp, and sends either the text alone or an image with text through
 * a new PostApiClient, with the activity's uploadListener as the receiver. The progressDialog is
 * shown just before each upload starts.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import liveline.ipl2021.activity.PostActivity;
import liveline.ipl2021.miscellaneous.PostApiClient;

public final class PostSubmitClickListener implements View.OnClickListener {
    public final PostActivity activity;

    public PostSubmitClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostApiClient postApiClient = new PostApiClient();
        String timestamp = String.valueOf(System.currentTimeMillis());
        PostActivity activity = this.activity;
        String uuid = activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("UUID", "");
        if (activity.selectedImage == null) {
            // A post with neither an image nor text is refused with a toast; whitespace-only text
            // is not empty here and is accepted.
            if (activity.postText.getText().toString().equals("")) {
                Toast.makeText(activity, "Enter some text or add images to post", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.progressDialog.show();
            postApiClient.uploadPostNoImage(activity.uploadListener, uuid, activity.postText.getText().toString(), timestamp);
            return;
        }
        activity.progressDialog.show();
        // With an image the text may be empty and is then sent as an empty string.
        postApiClient.uploadPost(activity.uploadListener, activity.selectedImage, uuid, activity.postText.getText().toString() != null ? activity.postText.getText().toString() : "", timestamp);
    }
}
