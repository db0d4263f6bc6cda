/*
 * Pairs one comment's data with the commenter's image reference and user name; getCommentData
 * returns the data field.
 */
package liveline.ipl2021.HncApi;

public class Cmt {
    public CommentData data;
    public String img;
    public String userName;

    public CommentData getCommentData() {
        return data;
    }

    public String getImg() {
        return img;
    }

    public String getUserName() {
        return userName;
    }
}
