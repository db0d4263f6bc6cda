/*
 * Pairs a ScorecardContent with its Match; both are plain references and are null when unset.
 */
package liveline.ipl2021.espnapi;

public class ScorecardContentModel {

    public ScorecardContent content;
    public Match match;

    public ScorecardContent getContent() {
        return content;
    }

    public Match getMatch() {
        return match;
    }
}
