/*
 * Opens the comment screen for one post when its comment area is tapped, sending the post id as
 * text and a fixed "no" type.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.activity.CommentActivity;

public final class CommentClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final String uuid;
    public final Data postData;

    public CommentClickListener(PostAdapter postAdapter, String uuid, Data postData) {
        adapter = postAdapter;
        this.uuid = uuid;
        this.postData = postData;
    }

    @Override
    public final void onClick(View view) {
        // "null" is the default PostAdapter reads when no UUID preference is stored, so a user
        // without a stored id gets no reaction to the tap.
        if (!uuid.equals("null")) {
            adapter.context.startActivity(new Intent(adapter.context, CommentActivity.class).putExtra("postId", "" + postData.getPostData().id).putExtra("type", "no"));
        }
    }
}
