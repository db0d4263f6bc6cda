/*
 * Toggles the default reaction on a post when its like control is tapped. The holder's
 * reactTypeView text holds the current reaction state, and the text "null" means none. A tap
 * either clears the reaction with a decrement request or sets reaction 0 with an increment
 * request. The server's reply goes to countCallback, which refreshes the shown counts.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.HncApiClient;
import callbacks.ReactCallback;

public final class LikeClickListener implements View.OnClickListener {

    public final PostAdapter adapter;
    public final String userUuid;
    public final PostAdapter.PostViewHolder holder;
    public final ReactCallback countCallback;
    public final Data data;
    public final int[] imageResIds;

    public LikeClickListener(PostAdapter adapter, String userUuid , PostAdapter.PostViewHolder holder,
                      ReactCountCallback countCallback , Data data , int[] imageResIds) {
        this.adapter = adapter;
        this.userUuid = userUuid;
        this.holder = holder;
        this.countCallback = countCallback;
        this.data = data;
        this.imageResIds = imageResIds;
    }

    @Override
    public void onClick(View v) {
        // When the stored UUID is the text "null", only the adapter's listener is touched and no
        // request is sent.
        if (userUuid.equals("null")) {
            adapter.listener.getClass();
        } else {
            final Context context = adapter.context;
            final HncApiClient reactionApi = new HncApiClient();

            // The shown reaction must be read before the setText calls below, so that each request
            // carries the reaction being replaced.
            final boolean noReaction = holder.reactTypeView.getText().toString().equals("null");
            if(!noReaction) {
                holder.reactImageView.setImageResource(R.drawable.ic_like);
                // Clearing sends "null" as the new type and the currently shown type as the old
                // one.
                reactionApi.updateReact(countCallback , "null" , holder.reactTypeView.getText().toString() , data.getPostData().id , "decrement" , userUuid , 0);
                holder.reactTypeView.setText("null");
            }else {
                holder.reactImageView.setImageResource(imageResIds[0]);
                // The old type sent here is always the text "null", because this branch runs only
                // when no reaction is shown.
                reactionApi.updateReact(countCallback, PostAdapter.reactionName(0), holder.reactTypeView.getText().toString(), data.getPostData().id, "increment", userUuid, 0);
                holder.reactTypeView.setText(PostAdapter.reactionName(0));

            }
        }


    }


}
