/*
 * Describes a team by an int id, a full name and an abbreviation. Match uses it for both of its
 * sides.
 */
package liveline.ipl2021.cricketausapi;

public class Team {
	public int id;
	public String fullName,abbreviation;

	public String getAbbreviation() {
		return abbreviation;
	}

	public String getFullName() {
		return fullName;
	}

	public int getId() {
		return id;
	}
}
