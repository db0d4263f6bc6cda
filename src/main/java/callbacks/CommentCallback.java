/*
 * Receives the outcome of a comment request: the parsed CommentRoot on success, or an error text.
 */
package callbacks;

import liveline.ipl2021.HncApi.CommentRoot;

/**
 * Result of the comment calls: the comment list of a post, also after posting a comment.
 */
public interface CommentCallback {
    void onSuccess(CommentRoot commentRoot);

    void onError(String message);
}
