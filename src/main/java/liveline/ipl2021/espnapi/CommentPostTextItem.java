/*
 * One html fragment with its type label, as listed in BallComment's post-text items.
 */
package liveline.ipl2021.espnapi;

public class CommentPostTextItem {
    public String html;
    public String type;

    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }
}
