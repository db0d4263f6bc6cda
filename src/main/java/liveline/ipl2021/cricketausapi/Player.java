/*
 * Holds a player's name, nationality and id, plus two boolean flags. An unset flag reads as false,
 * which is the same as an explicit left-handed or left-armed value. An unset id reads as 0.
 */
package liveline.ipl2021.cricketausapi;

public class Player {
	public String fullName, nationality;
	public int id;
	public boolean rightArmedBowl, rightHandedBat;

	public String getFullName() {
		return fullName;
	}

	public int getId() {
		return id;
	}

	public String getNationality() {
		return nationality;
	}

	public boolean isRightArmedBowl() {
		return rightArmedBowl;
	}

	public boolean isRightHandedBat() {
		return rightHandedBat;
	}


}
