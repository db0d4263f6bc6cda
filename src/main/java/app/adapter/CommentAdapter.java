/*
 * Shows user comments as rows with the comment text, the user's name, how long ago it was posted,
 * and the uploader's picture. The constructor takes the comment screen and keeps it as the context
 * used for inflating rows. Each bind reads the Cmt at its position several times. Picture paths
 * that start with "https" are loaded directly. Other paths are joined to a base URL taken from the
 * "community.url" system property, or to a default base.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import liveline.ipl2021.HncApi.Cmt;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.CommentActivity;

public final class CommentAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Cmt> comments;

    public CommentAdapter(CommentActivity commentScreen, ArrayList<Cmt> comments) {
        this.context = commentScreen;
        this.comments = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        String comment = comments.get(position).getCommentData().comment;
        viewHolder.commentText.setText(comment);
        String userName = comments.get(position).getUserName();
        viewHolder.userName.setText(userName);
        // This may be null. Unboxing it inside the try then throws, the exception is printed, and
        // the time view is set to an empty string.
        Long datetime = comments.get(position).getCommentData().time;
        String ago = "";
        try {
            long time = datetime.longValue();
            // Gives a string relative to now, rounded to whole minutes. For example, a time 300000
            // ms before now gives a five-minutes-ago string.
            ago += DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }  viewHolder.time.setText(ago);
        if (comments.get(position).getImg() != null) {
            // Relative image paths are resolved against the profile picture endpoint
            if (comments.get(position).getImg().startsWith("https"))
                Picasso.get().load(comments.get(position).getImg()).into(viewHolder.uploaderImg);
            else
                Picasso.get().load(System.getProperty("community.url", "https://images.example/") + "ourapi/pp/" + comments.get(position).getImg()).into(viewHolder.uploaderImg);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * Declared static because it needs nothing from the adapter; it only keeps the row's view
     * references.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {

        public final TextView userName;
        public final TextView commentText;
        public final ImageView uploaderImg;
        public final TextView time;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user);
            commentText = itemView.findViewById(R.id.comment);
            uploaderImg = itemView.findViewById(R.id.uploaderImg);
            time = itemView.findViewById(R.id.time);
        }
    }

}
