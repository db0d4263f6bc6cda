/*
 * Holds one player's statistics row, linked to a Team and a Player from this package. Getters come
 * first and fields after, and each getter returns its same-named field unchanged. Counts such as
 * runs and wickets are int and default to 0 when unset. Values such as average, econ, strike and
 * overs are kept as text and must be parsed before any arithmetic.
 */
package liveline.ipl2021.bdcrictime;

public class Stat {

	public String getAverage() {
		return average;
	}

	public int getBalls() {
		return balls;
	}

	public String getBestinning() {
		return bestinning;
	}

	public String getBestmatch() {
		return bestmatch;
	}

	/**
	 * The field name begins with a capital B, and the getter keeps it, so this maps to Bruns, not
	 * runs.
	 */
	public String getBruns() {
		return Bruns;
	}

	public String getBwickets() {
		return Bwickets;
	}

	public int getCatches() {
		return catches;
	}

	public String getEcon() {
		return econ;
	}

	public int getHighest() {
		return highest;
	}

	public int getInnings() {
		return innings;
	}

	public int getMaidens() {
		return maidens;
	}

	public int getMatches() {
		return matches;
	}

	public int getNotout() {
		return notout;
	}

	public String getOvers() {
		return overs;
	}

	public Player getPlayer() {
		return player;
	}

	public int getRun100() {
		return run100;
	}

	public int getRun4() {
		return run4;
	}

	public int getRun50() {
		return run50;
	}

	public int getRun6() {
		return run6;
	}

	public int getRuns() {
		return runs;
	}

	public String getStrike() {
		return strike;
	}

	public int getStumpings() {
		return stumpings;
	}

	public Team getTeam() {
		return team;
	}

	public String getUpdated() {
		return updated;
	}

	public int getWicket10m() {
		return wicket10m;
	}

	public int getWicket4i() {
		return wicket4i;
	}

	public int getWicket5i() {
		return wicket5i;
	}

	public int getWickets() {
		return wickets;
	}

	public int wickets;
	/**
	 * Bwickets and Bruns are text, while wickets and runs are int. Comparing a pair needs parsing
	 * first; for example the text "12" must become 12 before it can match wickets.
	 */
	public String Bwickets;
	public String strike;
	public String Bruns;
	public String bestmatch;
	public String bestinning;
	public String econ;
	public String average;
	public int notout;

	/**
	 * These point to this package's Team and Player types. They are null when the row carries no
	 * team or player.
	 */
	public Team team;
	public Player player;
	public int runs;
	public int highest;
	public int balls;
	/**
	 * Kept as a String rather than a number, so any fractional form stays exactly as supplied.
	 */
	public String overs;
	public int run100;
	public int run50;
	public int run6;
	public int run4;
	public int catches;
	public int stumpings;
	public int wicket5i;
	public int wicket10m;
	public int wicket4i;
	public int matches;
	public int innings;
	public int maidens;
	public String updated;
}
