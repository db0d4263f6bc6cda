/*
 * Five public text fields with matching getters; a field that was never assigned stays null, and
 * its getter returns it unchanged.
 */
package liveline.ipl2021.bdcrictime;

/**
 * Holds one ranking row. FormatRanks uses this type for ODI, T20 and Test rows alike.
 */
public class RankRow {
	public String player;
	public String team;
	/**
	 * rating, rank and points are strings. Parse them before any numeric sort or compare, or "10"
	 * will order before "9".
	 */
	public String rating;
	public String rank;
	public String points;
	public String getPlayer() {
		return player;
	}
	public String getPoints() {
		return points;
	}
	public String getRank() {
		return rank;
	}
	public String getRating() {
		return rating;
	}
	public String getTeam() {
		return team;
	}
}
