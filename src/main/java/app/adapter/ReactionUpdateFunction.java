/*
 * Handles a reaction chosen by index for one post row. It sets the row's icon from imageResIds and
 * compares the chosen reaction with the server's reacted record and with the reaction text shown
 * in reactTypeView. When the two differ, it sends an update through HncApiClient and stores the
 * new reaction name in the view. Replies go to countCallback. The method returns true even when an
 * exception is caught.
 */
package app.adapter;

import android.util.Log;
import android.widget.TextView;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.miscellaneous.HncApiClient;
import callbacks.ReactCallback;
import kotlin.jvm.functions.Function1;

public final class ReactionUpdateFunction implements Function1<Integer, Boolean> {

        public final PostAdapter adapter;
        public final Data data;
        public final PostAdapter.PostViewHolder holder;
        public final int[] imageResIds;
        public final HncApiClient reactionApi;
        public final ReactCallback countCallback;
        public final String userUuid;

        public ReactionUpdateFunction(PostAdapter adapter, Data data, PostAdapter.PostViewHolder holder, int[] imageResIds, HncApiClient reactionApi, ReactCountCallback countCallback, String userUuid) {
            this.adapter = adapter;
            this.data = data;
            this.holder = holder;
            this.imageResIds = imageResIds;
            this.reactionApi = reactionApi;
            this.countCallback = countCallback;
            this.userUuid = userUuid;
        }


    @Override
    public Boolean invoke(Integer reaction) {
        try {
            int totalReacts = data.getReacts().totalReacts;
            // An index outside imageResIds throws here, before any request is sent, and the
            // exception is caught below.
            holder.reactImageView.setImageResource(imageResIds[reaction.intValue()]);
            String reactorId = data.getReacted().getReactorId();
            TextView reactTypeView = holder.reactTypeView;
            // Choosing the reaction that is already shown sends no request in either branch; only
            // the icon is set.
            if (reactorId != null) {
                Log.d("devlog", reactTypeView.getText().toString());
                if (reactTypeView.getText().toString().equals("null")) {
                    // Here the server says a reaction exists but the view shows none. A request
                    // with action "null" is sent, and the view then takes the reaction just
                    // picked.
                    reactionApi.updateReact(countCallback, PostAdapter.reactionName(reaction),
                            PostAdapter.reactionName(data.getReacted().getType()), data.getPostData().id, "null",
                            userUuid, reaction);
                    reactTypeView.setText(PostAdapter.reactionName(reaction));
                } else if (!PostAdapter.reactionName(reaction).equals(reactTypeView.getText().toString())) {
                    reactionApi.updateReact(countCallback, PostAdapter.reactionName(reaction),
                            reactTypeView.getText().toString(), data.getPostData().id, "null", userUuid, reaction);
                    reactTypeView.setText(PostAdapter.reactionName(reaction.intValue()));
                }
            } else if (reactTypeView.getText().toString().equals("null")) {
                reactionApi.updateReact(countCallback, PostAdapter.reactionName(reaction), "null",
                        data.getPostData().id, "increment", userUuid, reaction);
                reactTypeView.setText(PostAdapter.reactionName(reaction.intValue()));
            } else if (!PostAdapter.reactionName(reaction).equals(reactTypeView.getText().toString())) {
                reactionApi.updateReact(countCallback, PostAdapter.reactionName(reaction),
                        reactTypeView.getText().toString(), data.getPostData().id, "null", userUuid, reaction);
                reactTypeView.setText(PostAdapter.reactionName(reaction.intValue()));
            }
            holder.reactImageView.setImageResource(imageResIds[reaction.intValue()]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.TRUE;
    }
}
