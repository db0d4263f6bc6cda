/*
 * Receives reaction update replies and writes the new total into the activity's reaction count. A
 * missing reacts object throws, and the catch prints it, leaving the old count; onReactStart does
 * nothing.
 */
package liveline.ipl2021.activity;

import liveline.ipl2021.HncApi.ReactRoot;

import callbacks.ReactCallback;

public final class CommentReactHost implements ReactCallback {
    public final CommentActivity commentActivity;
    public CommentReactHost(CommentActivity commentActivity) {
        this.commentActivity=commentActivity;
    }
    @Override
    public void onReactStart() {

    }

    @Override
    public void onReactLoaded(ReactRoot reactRoot) {
        try {
            commentActivity.reactTextView.setText(reactRoot.getReacts().getTotalReacts() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
