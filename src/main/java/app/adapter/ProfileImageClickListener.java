/*
 * Opens the full-size image viewer for a post's image. It builds the same address PostAdapter
 * loads: the "community.url" system property or a fixed fallback base, a fixed path, and postImg.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.activity.ImageShowActivity;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final Data postData;

    public ProfileImageClickListener(PostAdapter postAdapter, Data postData) {
        adapter = postAdapter;
        this.postData = postData;
    }

    @Override
    public final void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, ImageShowActivity.class).putExtra("img", System.getProperty("community.url", "https://posts.example/") + "ourapi/profileImage/" + postData.getPostData().postImg));
    }
}
