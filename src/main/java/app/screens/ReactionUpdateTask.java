/*
 * Handles the user picking a reaction on a post, as a Kotlin Function1 that receives the picked
 * position. invoke shows that reaction's image. It compares the picked reaction name with the
 * label in typeTextView and with the reaction recorded in the post data. When the pick is new, it
 * calls updateReact with the new name, the name it replaces and a mode string, and then puts the
 * new name on the label. The activity's reactListener receives the server result.
 */
package app.screens;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.activity.CommentActivity;
import liveline.ipl2021.activity.CommentPostHost;
import liveline.ipl2021.miscellaneous.HncApiClient;

public final class ReactionUpdateTask implements Function1<Integer, Boolean> {
    public final CommentPostHost owner;
    public final int[] imageIds;
    public final Data data;

    public ReactionUpdateTask(Data data, CommentPostHost owner, int[] imageIds) {
        this.owner = owner;
        this.imageIds = imageIds;
        this.data = data;
    }

    @Override
    public final Boolean invoke(Integer position) {
        int[] ids = this.imageIds;
        Data reactionData = this.data;
        // The CommentActivity reached through the owner supplies all the views, the listener and
        // the uuid used below.
        CommentActivity activity = this.owner.commentActivity;
        try {
            HncApiClient repository = new HncApiClient();
            // The image is set before any request is made, so it still shows the pick if a later
            // step throws.
            activity.reactImageView.setImageResource(ids[position.intValue()]);
            String reactorId = reactionData.getReacted().getReactorId();
            if (reactorId != null) {
                Log.d("reactdebug", activity.typeTextView.getText().toString());
                // The label text "null" means that no reaction is shown yet; it then takes the
                // reaction just picked.
                if (activity.typeTextView.getText().toString().equals("null")) {
                    // The post already has a recorded reactor but the label is empty. The name
                    // being replaced is then taken from the post data's reacted type, and the mode
                    // is "null".
                    repository.updateReact(activity.reactListener, CommentActivity.reactionName(activity, position), CommentActivity.reactionName(activity, reactionData.getReacted().getType()), reactionData.getPostData().id, "null", activity.uuid, position);
                    activity.typeTextView.setText(CommentActivity.reactionName(activity, position));
                } else if (!CommentActivity.reactionName(activity, position).equals(activity.typeTextView.getText().toString())) {
                    // The label differs from the pick. The label text becomes the name being
                    // replaced, and the mode stays "null".
                    repository.updateReact(activity.reactListener, CommentActivity.reactionName(activity, position), activity.typeTextView.getText().toString(), reactionData.getPostData().id, "null", activity.uuid, position);
                    activity.typeTextView.setText(CommentActivity.reactionName(activity, position));
                }
            } else if (activity.typeTextView.getText().toString().equals("null")) {
                // There is no recorded reactor and no label. This first reaction is the only case
                // sent with "increment", and it replaces the name "null".
                repository.updateReact(activity.reactListener, CommentActivity.reactionName(activity, position), "null", reactionData.getPostData().id, "increment", activity.uuid, position);
                activity.typeTextView.setText(CommentActivity.reactionName(activity, position));
            } else if (!CommentActivity.reactionName(activity, position).equals(activity.typeTextView.getText().toString())) {
                repository.updateReact(activity.reactListener, CommentActivity.reactionName(activity, position), activity.typeTextView.getText().toString(), reactionData.getPostData().id, "null", activity.uuid, position);
                activity.typeTextView.setText(CommentActivity.reactionName(activity, position));
            }

            activity.reactImageView.setImageResource(ids[position.intValue()]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Boolean.TRUE;
    }
}
