/*
 * Pairs a Match with an int rating. The rating is 0 when unset.
 */
package liveline.ipl2021.cricketausapi;

public class Best {
	public Match match;
	public int rating;
	public Match getMatch() {
		return match;
	}

	public int getRating() {
		return rating;
	}
}
