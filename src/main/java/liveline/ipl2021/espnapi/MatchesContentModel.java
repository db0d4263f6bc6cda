/*
 * Wraps one MatchesContent in a package-private field that has no setter.
 */
package liveline.ipl2021.espnapi;

public class MatchesContentModel {

    MatchesContent content;

    public MatchesContent getContent() {
        return content;
    }
}
