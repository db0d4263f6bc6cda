/*
 * Bundles a post with its reaction counts and the current user's own reaction, kept in
 * package-private fields.
 */
package liveline.ipl2021.HncApi;

public class Data {

    PostData postData;
    Reacts reacts;
    Reacted reacted;

    public PostData getPostData() {
        return postData;
    }

    public Reacts getReacts() {
        return reacts;
    }

    public Reacted getReacted() {
        return reacted;
    }
}
