/*
 * One html fragment with its type label, as listed in BallComment's pre-text items.
 */
package liveline.ipl2021.espnapi;

public class CommentPreTextItem {
    public String html;
    public String type;

    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }
}
