/*
 * One html fragment with its type label for BallComment's main text.
 */
package liveline.ipl2021.espnapi;

public class CommentTextItem {
    public String html;
    public String type;

    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }
}
