/*
 * Receives reaction request results for one post row and writes the returned reaction and comment
 * totals into that row's count views. The start event is ignored.
 */
package app.adapter;

import liveline.ipl2021.HncApi.ReactRoot;
import callbacks.ReactCallback;

public final class ReactCountCallback implements ReactCallback {

        public final PostAdapter.PostViewHolder holder;

        public ReactCountCallback(PostAdapter.PostViewHolder holder) {
            this.holder = holder;
        }
    @Override
    public void onReactStart() {

    }

    @Override
    public void onReactLoaded(ReactRoot response) {
            try {
                // Concatenating with an empty string turns the totals into text. If the response
                // lacks its reacts data, the exception is printed and the counts stay as they
                // were.
                holder.reactCountView.setText("" + response.getReacts().totalReacts);
                holder.commentCountView.setText("" + response.getReacts().totalComments);
            }catch (Exception e){
                e.printStackTrace();
            }

    }
}
