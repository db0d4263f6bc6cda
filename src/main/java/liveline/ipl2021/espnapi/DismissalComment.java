/*
 * An html fragment with its type label, shaped like the comment text items.
 */
package liveline.ipl2021.espnapi;

public class DismissalComment {
    public String html;
    public String type;

    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }
}
