/*
 * Opens the comment screen for one post when its text is tapped, the same way the comment area
 * does, sending the post id as text and a fixed "no" type.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.activity.CommentActivity;

public final class CommentTextClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final String uuid;
    public final Data postData;

    public CommentTextClickListener(PostAdapter postAdapter, String uuid, Data postData) {
        adapter = postAdapter;
        this.uuid = uuid;
        this.postData = postData;
    }

    @Override
    public final void onClick(View view) {
        // "null" is PostAdapter's default for a missing UUID preference, so taps do nothing until
        // an id has been stored.
        if (!uuid.equals("null")) {
            adapter.context.startActivity(new Intent(adapter.context, CommentActivity.class).putExtra("postId", "" + postData.getPostData().id).putExtra("type", "no"));
        }
    }
}
