/*
 * Holds one ranking entry: a player, the current rating, the previous ranking and the best match.
 * Unset ints default to 0 and unset objects to null.
 */
package liveline.ipl2021.cricketausapi;

public class Content {
	public Best best;
	public Player player;
	public int rating, previousRanking;
	public Best getBest() {
		return best;
	}

	public Player getPlayer() {
		return player;
	}

	public int getPreviousRanking() {
		return previousRanking;
	}

	public int getRating() {
		return rating;
	}
}
