/*
 * Binds community posts into rows and wires each row's actions. Each bind reads the stored UUID,
 * starts an uploader-name lookup through HncApiClient with a UserNameCallback, and shows the image
 * and text when present, the relative time, the current reaction and the counts. A long press
 * opens a ReactionPopup whose choice goes to ReactionUpdateFunction. A plain tap goes to
 * LikeClickListener. The comment area and the text open comments, and the image opens a full view.
 * The reaction drawables, reactionName and the stored reaction types share one index order.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import com.squareup.picasso.Picasso;
import listener.ItemClickListener;
import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.ProfileActivity;
import liveline.ipl2021.miscellaneous.HncApiClient;
import app.reactions.PopupAnchor;
import app.reactions.ReactionPopup;
import app.reactions.ReactionPopupBuilder;
import app.reactions.ReactionPopupConfig;

/**
 * PostAdapter is an RecyclerView adapter that displays the Posts as photo and text.
 */
public final class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    public final Context context;
    public final ArrayList<Data> posts;
    public final ItemClickListener listener;

    /**
     * Only a ProfileActivity can host this adapter, since it becomes the context for inflating,
     * preferences and starting activities.
     */
    public PostAdapter(ProfileActivity.NoOpItemListener listener, ProfileActivity profileActivity, ArrayList<Data> posts) {
        this.context = profileActivity;
        this.posts = posts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.post_sample, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull PostViewHolder holder, int position) {

        Data data = posts.get(position);
        // Read on every bind; "null" as text is the default meaning no id is stored, and every
        // listener below receives this value.
        SharedPreferences preferences = context.getSharedPreferences("UUID", Context.MODE_PRIVATE);
        final String uuid = preferences.getString("UUID", "null");
        // A new client and new callbacks are made per bind, and each callback is given this
        // holder.
        HncApiClient hncApiClient = new HncApiClient();
        UserNameCallback userNameCallback = new UserNameCallback(holder);
        ReactCountCallback reactCountCallback = new ReactCountCallback(holder);
        try {
            // get the uploader name
            hncApiClient.getUploaderName(userNameCallback, data.getPostData().uploadedBy);
            // check if the data contains the upload
            if (data.getPostData().postImg != null) {
                // The image shows only when postImg is non-null and non-empty. Its address is the
                // "community.url" system property, or a fixed fallback base, plus a fixed path and
                // the file name.
                if (!data.getPostData().postImg.equals("")) {
                    holder.postImageView.setVisibility(View.VISIBLE);
                    Picasso.get().load(System.getProperty("community.url", "https://posts.example/") + "ourapi/profileImage/" + data.getPostData().postImg).into(holder.postImageView);
                } else {
                    holder.postImageView.setVisibility(View.GONE);
                }
            } else {
                holder.postImageView.setVisibility(View.GONE);
            }
            // Objects.equals tolerates a null postData: null is unequal to "", so the text view is
            // made visible with no text.
            if (!Objects.equals(data.getPostData().postData, "")) {
                holder.postTextView.setText(data.getPostData().postData);
                holder.postTextView.setVisibility(View.VISIBLE);
            } else {
                holder.postTextView.setVisibility(View.GONE);
            }

            String time = "";
            try {
                // The time is epoch milliseconds stored as text. Gives relative text at minute
                // resolution, such as "5 minutes ago". On failure, such as non-numeric text, the
                // time text stays empty.
                long timestamp = Long.parseLong(data.getPostData().time);
                time += DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.timeView.setText(time);

            // The order must match reactionName and the stored reaction types 0 to 5.
            int[] reactions = {
                    R.drawable.ic_fb_like,
                    R.drawable.ic_fb_love,
                    R.drawable.ic_fb_haha,
                    R.drawable.ic_fb_wow,
                    R.drawable.ic_fb_sad,
                    R.drawable.ic_fb_angry
            };

            // The current reaction is shown only when both the reaction and its reactor id are
            // present; otherwise the row shows no reaction. A type outside 0 to 5 keeps the plain
            // like picture.
            holder.reactImageView.setImageResource(R.drawable.ic_like);
            // Both the picture and the type text are reset first, so a reused holder never keeps
            // the previous post's reaction.
            holder.reactTypeView.setText("null");
            if (data.getReacted() != null) {
                if (data.getReacted().getReactorId() != null) {
                    // Type 1 shows the love picture with "love"; type 7 keeps the plain like
                    // picture and gets "" from reactionName.
                    if (data.getReacted().getType() >= 0 && data.getReacted().getType() < reactions.length)
                        holder.reactImageView.setImageResource(reactions[data.getReacted().getType()]);
                    holder.reactTypeView.setText(reactionName(data.getReacted().getType()));
                }
            }

            // The popup uses the same drawables array, so popup index n stands for the same
            // reaction as reactions[n] and reactionName(n).
            ReactionPopupBuilder builder = new ReactionPopupBuilder(context);
            builder.setReactionDrawables(reactions);
            builder.spacing = 4;
            builder.padding = 0;
            builder.gravity = PopupAnchor.PARENT_LEFT;
            ReactionPopupConfig popupConfig = builder.build();

            // The update function gets the same array, client, count callback and uuid, so a
            // chosen reaction is handled against this post and holder.
            ReactionUpdateFunction reactionUpdateFunction = new ReactionUpdateFunction(this, data, holder, reactions, hncApiClient, reactCountCallback, uuid);

            ReactionPopup reactionPopup = new ReactionPopup(context, popupConfig, reactionUpdateFunction);

            // Long press opens the reaction popup, while a plain tap on the same layout goes to
            // LikeClickListener; both receive the uuid.
            holder.reactLayout.setOnLongClickListener(new LongPressListener(this, uuid, holder, reactionPopup));

            holder.reactLayout.setOnClickListener(new LikeClickListener(this, uuid, holder, reactCountCallback, data, reactions));

            // Without reacts data the counts are left empty, not the earlier post's.
            if (data.getReacts() != null) {
                holder.reactCountView.setText("" + data.getReacts().totalReacts);
                holder.commentCountView.setText("" + data.getReacts().totalComments);
            } else {
                holder.reactCountView.setText("");
                holder.commentCountView.setText("");
            }

            // The comment area and the post text both open the same comment screen; a tap on the
            // image opens it full size instead.
            holder.commentLayout.setOnClickListener(new CommentClickListener(this, uuid, data));

            holder.postTextView.setOnClickListener(new CommentTextClickListener(this, uuid, data));

            holder.postImageView.setOnClickListener(new ProfileImageClickListener(this, data));

        } catch (Exception e) {
            // Any failure above stops the bind, leaving later views and listeners as the reused
            // holder last had them.
            e.printStackTrace();
            Log.d("robin", e.getLocalizedMessage());
        }
    }


    /**
     * Maps a reaction type to its name in drawable order: 2 gives "laugh", 5 gives "angry", and
     * any value outside 0 to 5 gives "".
     */
    public static String reactionName(int value) {
        switch (value) {
            case 0:
                return "like";
            case 1:
                return "love";
            case 2:
                return "laugh";
            case 3:
                return "wow";
            case 4:
                return "sad";
            case 5:
                return "angry";
            default:
                return "";
        }
    }

    @Override
    public final int getItemCount() {
        return posts.size();
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final TextView uploaderNameView;
        public final TextView timeView;
        public final TextView postTextView;
        public final ImageView postImageView;
        public final LinearLayout reactLayout;
        public final ImageView reactImageView;
        public final TextView reactCountView;
        public final TextView reactTypeView;
        public final LinearLayout commentLayout;
        public final ImageView uploaderImageView;
        public final TextView commentCountView;

        public PostViewHolder(@NonNull View view) {
            super(view);
            // uploader name
            uploaderNameView = view.findViewById(R.id.uploadedBy);

            // time of upload
            timeView = view.findViewById(R.id.uploadedTime);

            // post text
            postTextView = view.findViewById(R.id.postData);

            // upload image
            postImageView = view.findViewById(R.id.postImg);

            // react image (like) button
            reactLayout = view.findViewById(R.id.reactLayout);

            // current reaction image
            reactImageView = view.findViewById(R.id.reactImg);

            // react count
            reactCountView = view.findViewById(R.id.reactText);

            // react type
            reactTypeView = view.findViewById(R.id.typeText);

            // Comment button
            commentLayout = view.findViewById(R.id.commentLayout);

            // uploader image
            uploaderImageView = view.findViewById(R.id.uploaderImg);

            // comment count
            commentCountView = view.findViewById(R.id.commentText);
        }
    }

}
