/*
 * Describes a match with an int id, two Team sides, a venue and a start date. startDate stays a
 * String and is never parsed here.
 */
package liveline.ipl2021.cricketausapi;

public class Match {
	public int id;
	public Team teamA, teamB;
	public String startDate;
	public Venue venue;
	public int getId() {
		return id;
	}

	public String getStartDate() {
		return startDate;
	}

	public Team getTeamA() {
		return teamA;
	}

	public Team getTeamB() {
		return teamB;
	}

	public Venue getVenue() {
		return venue;
	}
}
