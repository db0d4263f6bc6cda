/*
 * Binds news articles into a RecyclerView, choosing among three view types by position. The type
 * from getItemViewType decides the layout in onCreateViewHolder and the holder class that
 * onBindViewHolder casts to. Type 0 gets FeaturedNewsViewHolder and a FeaturedNewsClickListener,
 * while types 1 and 2 get NewsViewHolder and its bindNewsItem. Both holders are inner classes, so
 * FeaturedNewsClickListener reaches this adapter's context through its holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.models.NewsModel;

/**
 * News feed, one row per article, that picks a row layout by position.
 */
public final class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  /**
   * Kept as passed; getItemCount reports its full size and each bind reads one entry by position.
   */
  public final ArrayList<NewsModel> newsList;

  public NewsFeedAdapter(Context context, ArrayList newsList) {
    this.context = context;
    this.newsList = newsList;
  }

  @Override
  public final int getItemCount() {
    return newsList.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Every ninth position is type 1, every fifth type 2, all others type 0
    if ((position + 1) % 9 == 0) {
      // The nine-rule is tested first, so it wins on overlaps: positions 8, 17 and 26 are type 1,
      // and 35 is type 1 even though it is a multiple of five.
      return 1;
    } else if (position % 5 == 0) {
      // Positions 0, 5, 10 and so on are type 2, so the first row always uses the plain news_list
      // layout.
      return 2;
    } else {
      // All remaining positions, the majority, use the featured layout and holder.
      return 0;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Type 0 uses the featured layout and FeaturedNewsClickListener, while types 1 and 2 both go through
    // bindNewsItem.
    if((holder.getItemViewType() == 0) ) {

      // This cast holds because onCreateViewHolder builds a FeaturedNewsViewHolder for type 0.
      FeaturedNewsViewHolder featuredViewHolder = (FeaturedNewsViewHolder)holder;
      NewsModel model = newsList.get(position);
      String newsTitle = model.getTitle();
      featuredViewHolder.title.setText(newsTitle);
      featuredViewHolder.pubDate.setText(model.getPubD());
      // An empty image string falls back to a fixed placeholder image. A null image would throw
      // here.
      if(model.getImg().equals(""))
        Picasso.get().load("https://news.example/uploads/breaking-news.jpg").into(featuredViewHolder.thumb);
      else
        Picasso.get().load(model.getImg()).into(featuredViewHolder.thumb);
      // A new listener per bind keeps a recycled row opening the article it now shows.
      featuredViewHolder.container.setOnClickListener(new FeaturedNewsClickListener(featuredViewHolder, model));
    }
    else if (holder.getItemViewType() == 2) {
      ((NewsViewHolder) holder).bindNewsItem((NewsViewHolder) holder, newsList.get(position));
    }
    else if (holder.getItemViewType() == 1) {
      ((NewsViewHolder) holder).bindNewsItem((NewsViewHolder) holder, newsList.get(position));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);

    // VIEW_TYPE_FEATURED is 0, so type 0 gets news_list1, and types 1 and 2 share news_list.
    if (viewType == FeaturedNewsViewHolder.VIEW_TYPE_FEATURED) {
      return new FeaturedNewsViewHolder(inflater.inflate(R.layout.news_list1, parent, false));
    } else if (viewType == 2) {
      return new NewsViewHolder(inflater.inflate(R.layout.news_list, parent, false));
    } else if (viewType == 1) {
      return new NewsViewHolder(inflater.inflate(R.layout.news_list, parent, false));
    }

    return null;
  }

  public final class FeaturedNewsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumb;
    public final TextView title;
    public final TextView pubDate;
    public final LinearLayout container;
    /**
     * Equals the type that getItemViewType returns for most positions; onCreateViewHolder compares
     * against it.
     */
    public static final int VIEW_TYPE_FEATURED = 0;
    /**
     * Keeps the enclosing adapter so the click listener can reach its context.
     */
    final NewsFeedAdapter adapter= NewsFeedAdapter.this;

    public FeaturedNewsViewHolder(View itemView) {
      super(itemView);
      thumb = (ImageView)itemView.findViewById(R.id.image);
      title = (TextView)itemView.findViewById(R.id.Title);
      pubDate = (TextView)itemView.findViewById(R.id.Pub);
      container = (LinearLayout)itemView.findViewById(R.id.newsClick);
    }
  }

  /**
   * Holder for types 1 and 2; its fields mirror those of FeaturedNewsViewHolder, using the same
   * view ids in the news_list layout.
   */
  public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumb;
    public final TextView title;
    public final TextView pubDate;
    public final LinearLayout container;
    /**
     * Keeps the enclosing adapter so the click listener can reach its context.
     */
    final NewsFeedAdapter adapter= NewsFeedAdapter.this;

    public NewsViewHolder(View itemView) {
      super(itemView);
      thumb = (ImageView)itemView.findViewById(R.id.image);
      title = (TextView)itemView.findViewById(R.id.Title);
      pubDate = (TextView)itemView.findViewById(R.id.Pub);
      container = (LinearLayout)itemView.findViewById(R.id.newsClick);
    }

    /**
     * Shared by types 1 and 2. It sets the title, date, thumbnail and click target, using the same
     * empty-image fallback.
     */
    public void bindNewsItem(NewsViewHolder holder, NewsModel model) {
      // Callers pass the receiver itself as holder, so the views written are this row's own.
      String newsTitle = model.getTitle();
      holder.title.setText(newsTitle);
      holder.pubDate.setText(model.getPubD());
      if(model.getImg().equals(""))
        Picasso.get().load("https://news.example/uploads/breaking-news.jpg").into(holder.thumb);
      else
        Picasso.get().load(model.getImg()).into(holder.thumb);
      // A fresh listener per bind ties the row to its current article, as with featured rows.
      holder.container.setOnClickListener(new NewsFeedClickListener(holder, model));
    }
  }
}
