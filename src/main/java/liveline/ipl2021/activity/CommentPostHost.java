/*
 * Fills the comment screen once the post reply arrives. It takes the first post, starts the
 * uploader name lookup, shows or hides the text and image, formats the post time, restores the
 * user's saved reaction, and wires the reaction controls. A short tap toggles between no reaction
 * and like through updateReact, while a long press routes the next touch to a ReactionPopup built
 * from the same six drawables. Counts and the finished layout come last, replacing the progress
 * animation. All view state lives on the CommentActivity passed in.
 */
package liveline.ipl2021.activity;

import app.reactions.PopupAnchor;
import app.reactions.ReactionPopupConfig;
import app.reactions.ReactionPopup;
import app.reactions.ReactionPopupBuilder;

import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import app.screens.ReactionUpdateTask;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.R;

import callbacks.PostCallback;

import com.squareup.picasso.Picasso;

public final class CommentPostHost implements PostCallback {
    public final CommentActivity commentActivity;
    public CommentPostHost(CommentActivity commentActivity) {
        this.commentActivity=commentActivity;
    }
    @Override
    public void onPostLoaded(PostRoot postRoot) {
        // A null or empty post list skips every update below.
        if (postRoot.data != null) {
            if (postRoot.getData().size() > 0) {
                Data data = postRoot.getData().get(0);
                // The name lookup starts before the rest of the layout is filled; its reply lands
                // in CommentUserNameHost, which rewrites the uploader row.
                commentActivity.apiService.getUploaderName(commentActivity.userListener, data.getPostData().getUploadedBy());
                // The post body must be non-null, since equals is called on it; empty text hides
                // the view.
                if (data.getPostData().getPostData().equals("")) {
                    commentActivity.postDataView.setVisibility(View.GONE);
                } else {
                    commentActivity.postDataView.setVisibility(View.VISIBLE);
                    commentActivity.postDataView.setText(data.getPostData().getPostData());
                }
                // A null or empty image name hides the image. Otherwise the URL is the
                // community.url system property, or its default, followed by the profileImage path
                // and the file name.
                if (data.getPostData().getPostImg() != null) {
                    if (!data.getPostData().getPostImg().equals("")) {
                        commentActivity.postImageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(System.getProperty("community.url", "https://content.example/") + "ourapi/profileImage/" + data.getPostData().getPostImg()).into(commentActivity.postImageView);
                    } else {
                        commentActivity.postImageView.setVisibility(View.GONE);
                    }
                } else {
                    commentActivity.postImageView.setVisibility(View.GONE);
                }
                // For a time three minutes before now, an English locale gives text like 3 minutes
                // ago. A null time string also ends in the catch, because Long.valueOf throws on
                // null.
                String timeAgo;
                try {
                    // Non-numeric time text falls back to an empty string, as a formatting failure does.
                    Long time = Long.valueOf(data.getPostData().getTime());
                    // The resolution is one minute, so the relative time is never finer
                    // than whole minutes.
                    timeAgo = "" + DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
                } catch (Exception e) {
                    e.printStackTrace();
                    timeAgo = "";
                }
                commentActivity.uploadedTimeView.setText(timeAgo);
                // The index order must match reactionName, from 0 like to 5 angry, so one stored
                // type picks both the picture and the label.
                int[] reactions = {
                        R.drawable.ic_fb_like,
                        R.drawable.ic_fb_love,
                        R.drawable.ic_fb_haha,
                        R.drawable.ic_fb_wow,
                        R.drawable.ic_fb_sad,
                        R.drawable.ic_fb_angry,
                };
                // Only a non-null reactorId restores the saved reaction. A type outside 0 to 5 keeps
                // the plain like picture.
                if (data.getReacted() != null && data.getReacted().getReactorId() != null) {
                    if (data.getReacted().getType() >= 0 && data.getReacted().getType() < reactions.length)
                        commentActivity.reactImageView.setImageResource(reactions[data.getReacted().getType()]);
                    // The label is written even when the type is out of range, and in that case
                    // reactionName gives an empty label.
                    commentActivity.typeTextView.setText(CommentActivity.reactionName(commentActivity, data.getReacted().getType()));
                }
                ReactionPopupBuilder reactionPopupBuilder = new ReactionPopupBuilder(commentActivity);

                reactionPopupBuilder.setReactionDrawables(reactions);
                reactionPopupBuilder.spacing = 4;
                reactionPopupBuilder.padding = 0;
                reactionPopupBuilder.gravity = PopupAnchor.PARENT_LEFT;
                ReactionPopupConfig reactionConfig = reactionPopupBuilder.build();
                // The selection handler gets the post data and this host, so it can reach the
                // activity's views and API client through the public commentActivity field.
                ReactionPopup reactionPopup = new ReactionPopup(commentActivity, reactionConfig, new ReactionUpdateTask(data, CommentPostHost.this, reactions));
                commentActivity.reactLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    // The flag lives in this listener object and persists across presses. Each
                    // long press installs a new touch listener that reads the same flag.
                    boolean longPressed = false;

                    @Override
                    public boolean onLongClick(View v) {
                        longPressed = true;
                        // Hand the first touch after a long press to the reaction popup
                        commentActivity.reactLayout.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (longPressed) {
                                    reactionPopup.onTouch(v, event);
                                    longPressed = false;
                                }
                                return false;
                            }
                        });
                        // Returning false leaves the long press unconsumed, so the click listener
                        // below can also run when the finger lifts.
                        return false;
                    }
                });
                commentActivity.reactLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label text holds the state. The literal null means no reaction, so a
                        // tap adds like (index 0) with increment. Any other label, such as love or
                        // angry, is removed with decrement, and the label is reset to null.
                        if (commentActivity.typeTextView.getText().toString().equals("null")) {
                            commentActivity.reactImageView.setImageResource(reactions[0]);
                            // The previous label is read here, before setText below replaces it,
                            // and is sent after the new name, ahead of the post id, the direction,
                            // the uuid and 0.
                            commentActivity.apiService.updateReact(commentActivity.reactListener, CommentActivity.reactionName(commentActivity, 0), commentActivity.typeTextView.getText().toString(), data.getPostData().getId(), "increment", commentActivity.uuid, 0);
                            commentActivity.typeTextView.setText(CommentActivity.reactionName(commentActivity, 0));
                        } else {
                            commentActivity.reactImageView.setImageResource(R.drawable.ic_like);
                            commentActivity.apiService.updateReact(commentActivity.reactListener, "null", commentActivity.typeTextView.getText().toString(), data.getPostData().getId(), "decrement", commentActivity.uuid, 0);
                            commentActivity.typeTextView.setText("null");
                        }

                    }
                });
                // These counts come from the post reply. Later react replies change only the
                // reaction total, and the comment callback may replace the comment count.
                if (data.getReacts() != null) {
                    commentActivity.reactTextView.setText(data.getReacts().getTotalReacts() + "");
                    commentActivity.commentCountView.setText(data.getReacts().getTotalComments() + "");
                }
                commentActivity.progressView.setVisibility(View.GONE);
                commentActivity.layout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Errors are ignored, so a failed post fetch keeps the progress animation showing and the
     * layout hidden.
     */
    @Override
    public void onError(String message) {

    }
}
