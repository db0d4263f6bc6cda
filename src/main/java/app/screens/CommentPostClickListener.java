/*
 * Posts the text typed on a comment screen. onClick reads the CommentActivity's commentArea. If
 * the text is not empty, it sends the text with postId, uuid and a timestamp to one of two
 * apiService calls. commentListener receives the result.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.CommentActivity;

public final class CommentPostClickListener implements View.OnClickListener {
    public final CommentActivity activity;

    public CommentPostClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommentActivity activity = this.activity;
        // An empty field posts nothing and leaves the field as it is.
        if (activity.commentArea.getText().toString() != null
                && !activity.commentArea.getText().toString().equals("")) {
            // The timestamp is the current epoch time in milliseconds, written as a decimal
            // string.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Only a type of exactly "hnc" uses postHncComment; any other type goes to
            // postComment.
            if (activity.type.equals("hnc")) {
                activity.apiService.postHncComment(activity.commentListener, activity.postId, activity.uuid,
                        timestamp, activity.commentArea.getText().toString());
            } else {
                activity.apiService.postComment(activity.commentListener, activity.postId, activity.uuid,
                        timestamp, activity.commentArea.getText().toString());
            }

            // The field is cleared as soon as the request has been issued, whatever the server
            // later answers.
            activity.commentArea.setText("");
        }
    }
}
