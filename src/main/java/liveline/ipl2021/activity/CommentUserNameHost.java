/*
 * Fills the uploader row once the user lookup replies. Only a true status writes the name, and
 * only a non-empty image reference loads the uploader picture. References starting with https are
 * loaded as given; any other value is appended to the community.url property, or its default, plus
 * the pp path. A false status leaves the row as it was, including the hnc preset logo and name.
 */
package liveline.ipl2021.activity;

import liveline.ipl2021.HncApi.UserNameRoot;

import callbacks.UserNameCallback;

import com.squareup.picasso.Picasso;

public final class CommentUserNameHost implements UserNameCallback {
    public final CommentActivity commentActivity;
    public CommentUserNameHost(CommentActivity commentActivity) {
        this.commentActivity=commentActivity;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onUserLoaded(UserNameRoot userNameRoot) {
        if (userNameRoot.status) {
            commentActivity.uploadedByView.setText(userNameRoot.getUserName());
            if (userNameRoot.getImg() != null && !userNameRoot.getImg().equals("")) {
                if (userNameRoot.getImg().startsWith("https")) {
                    Picasso.get().load(userNameRoot.getImg()).into(commentActivity.uploaderImageView);
                } else {
                    Picasso.get().load(System.getProperty("community.url", "https://content.example/") + "ourapi/pp/" + userNameRoot.getImg()).into(commentActivity.uploaderImageView);
                }
            }

        }
    }
}
