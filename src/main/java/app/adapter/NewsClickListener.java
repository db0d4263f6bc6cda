/*
 * Opens the in-app web view for a news item, passing its link, image and title as the "webUrl",
 * "webImg" and "newsTitle" extras. It also writes the link to the debug log before starting the
 * activity.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import liveline.ipl2021.activity.WebViewActivity;
import liveline.ipl2021.models.NewsModel;

public final class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsModel newsModel;

    public NewsClickListener(NewsAdapter newsAdapter, NewsModel newsModel) {
        adapter = newsAdapter;
        this.newsModel = newsModel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class).putExtra("webUrl", newsModel.getLink()).putExtra("webImg", newsModel.getImg()).putExtra("newsTitle", newsModel.getTitle());
        Log.d("asdffdsa", newsModel.getLink());
        adapter.context.startActivity(intent);
    }
}
