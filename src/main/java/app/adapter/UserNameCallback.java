package app.adapter;

import liveline.ipl2021.HncApi.UserNameRoot;

/**
 * Fills a post's uploader name and picture from the user-name lookup.
 */
public final class UserNameCallback implements sb.UserNameCallback {


        public final PostAdapter.PostViewHolder holder;

        public UserNameCallback(PostAdapter.PostViewHolder holder) {
            this.holder = holder;
        }


    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(UserNameRoot response) {
        // Nothing is changed when status is false.
        if (response.status) {
            holder.uploaderNameView.setText(response.userName);
            if (response.getImg() != null) {
                // A null or empty image leaves the current picture in place.
                if (!response.img.equals("")) {

                    // Full https URLs are used as they are. Any other value is treated as a path
                    // under the API host.
                    if (response.img.startsWith("https"))
                        z9.r.d().e(response.getImg()).a(holder.uploaderImageView);
                    else
                        z9.r.d().e("https://api-host.example/ourapi/pp/" + response.getImg()).a(holder.uploaderImageView);
                }
            }
        }
    }
}
