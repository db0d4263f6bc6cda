package liveline.ipl2021.bdcrictime;

/**
 * Holds one ranking row. RBatsman also uses this type for T20 and Test rows, so it is not limited
 * to ODIs.
 */
public class Odi {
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
