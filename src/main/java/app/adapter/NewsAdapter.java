/*
 * Lists news items as rows with a title, publication text and an image loaded through Picasso,
 * showing at most seven of them. Each row's clickable layout gets a NewsClickListener carrying
 * that item, which opens the article.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.models.NewsModel;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public final Context context;
    public final ArrayList<NewsModel> newsList;

    public NewsAdapter(Context context, ArrayList<NewsModel> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public final NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {

        NewsModel model = newsList.get(position);

        String title = model.getTitle();
        holder.titleView.setText(title);
        holder.pubView.setText(model.getPubD());

        // An empty image string falls back to a fixed breaking-news picture, so every row shows
        // some image.
        if (model.getImg().equals("")) {
            Picasso.get().load("https://news.example/images/breaking-news.jpg").into(holder.newsImageView);
        } else {
            Picasso.get().load(model.getImg()).into(holder.newsImageView);
        }

        holder.clickLayout.setOnClickListener(new NewsClickListener(this, model));
    }

    @Override
    public final int getItemCount() {
        // The count is capped, so a list of 10 shows rows 0 to 6 and a list of 3 shows all 3;
        // items past the seventh are never bound.
        return Math.min(newsList.size(), 7);
    }

    public final static class NewsViewHolder extends RecyclerView.ViewHolder {

        public final ImageView newsImageView;
        public final TextView titleView;
        public final TextView pubView;
        public final LinearLayout clickLayout;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            newsImageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.Title);
            pubView = itemView.findViewById(R.id.Pub);
            clickLayout = itemView.findViewById(R.id.newsClick);
        }
    }
}
