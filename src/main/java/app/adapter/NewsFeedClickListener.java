/*
 * Click handler made for one news row, holding that row's holder and model. A click reads the
 * model's link, title and image at that moment and starts the activity through the context of the
 * holder's adapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.WebViewActivity;
import liveline.ipl2021.models.NewsModel;

/**
 * Opens the article in WebViewActivity, passing link, title and image under "webUrl", "newsTitle"
 * and "webImg".
 */
public final class NewsFeedClickListener implements View.OnClickListener {
  public final NewsFeedAdapter.NewsViewHolder holder;

  public final NewsModel model;

  public NewsFeedClickListener(NewsFeedAdapter.NewsViewHolder holder, NewsModel model) {
    this.holder = holder;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.holder.adapter.context,
            WebViewActivity.class);
    // The values are read at click time, so any change to the model before the click shows in the
    // opened page.
    intent.putExtra("webUrl", model.getLink());
    intent.putExtra("newsTitle", model.getTitle());
    intent.putExtra("webImg", model.getImg());
    this.holder.adapter.context.startActivity(intent);
  }
}
