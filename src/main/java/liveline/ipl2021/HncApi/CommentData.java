/*
 * Holds one comment: commentator id, numeric comment id, text, a total count, and a boxed time
 * that may be null, so unboxing it can throw.
 */
package liveline.ipl2021.HncApi;

public class CommentData {

    public String commentatorId;
    public int commentId;
    public String comment;
    public Long time;
    public int total;
    public String getCommentatorId() { return commentatorId; }

    public int getCommentId() { return commentId; }

    public String getComment() { return comment; }

    public Long getTime() { return time; }

    public int getTotal() { return total; }
}
