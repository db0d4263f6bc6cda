/*
 * Handles a tap on a featured news row by starting WebViewActivity with the article's link, image
 * and title as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.WebViewActivity;
import liveline.ipl2021.models.NewsModel;

public final class FeaturedNewsClickListener implements View.OnClickListener {
    /**
     * Held only to reach the enclosing NewsFeedAdapter's context at click time.
     */
    public final NewsFeedAdapter.FeaturedNewsViewHolder holder;
    /**
     * The article bound when the listener was made; its getters are read on each click.
     */
    public final NewsModel news;

    public FeaturedNewsClickListener(NewsFeedAdapter.FeaturedNewsViewHolder holder, NewsModel news) {
        this.holder = holder;
        this.news = news;
    }

    /**
     * Reaches the Context through the holder's adapter. The link, image and title are passed
     * as-is, even when null.
     */
    @Override
    public final void onClick(View it) {
        Intent webIntent = new Intent(this.holder.adapter.context, WebViewActivity.class);
        webIntent.putExtra("webUrl", this.news.getLink());
        webIntent.putExtra("webImg", this.news.getImg());
        webIntent.putExtra("newsTitle", this.news.getTitle());
        this.holder.adapter.context.startActivity(webIntent);
    }
}
