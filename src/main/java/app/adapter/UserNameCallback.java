/*
 * Fills a post row's uploader name and picture from a user-name response. The start event is
 * ignored, and nothing changes unless the response status is true.
 */
package app.adapter;

import liveline.ipl2021.HncApi.UserNameRoot;
import com.squareup.picasso.Picasso;

public final class UserNameCallback implements callbacks.UserNameCallback {


        public final PostAdapter.PostViewHolder holder;

        public UserNameCallback(PostAdapter.PostViewHolder holder) {
            this.holder = holder;
        }


    @Override
    public void onStart() {

    }

    @Override
    public void onUserLoaded(UserNameRoot response) {
        if (response.status) {
            holder.uploaderNameView.setText(response.userName);
            if (response.getImg() != null) {
                if (!response.img.equals("")) {

                    // Image values starting with "https" are loaded as full URLs. Any other value
                    // is appended as a path to "ourapi/pp/" under the base taken from the
                    // community.url system property, or that property's default.
                    if (response.img.startsWith("https"))
                        Picasso.get().load(response.getImg()).into(holder.uploaderImageView);
                    else
                        Picasso.get().load(System.getProperty("community.url", "https://api-host.example/") + "ourapi/pp/" + response.getImg()).into(holder.uploaderImageView);
                }
            }
        }
    }
}
