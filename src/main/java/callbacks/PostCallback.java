/*
 * Delivers a loaded PostRoot, or an error text, to the screen that asked for community posts.
 */
package callbacks;

import liveline.ipl2021.HncApi.PostRoot;

/**
 * Result of the community post calls (fetchExactPost, fetchHncExactPost, fetchUserPosts).
 */
public interface PostCallback {
    void onPostLoaded(PostRoot postRoot);

    void onError(String message);
}
