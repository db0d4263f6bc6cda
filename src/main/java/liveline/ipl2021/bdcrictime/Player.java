/*
 * Holds one player's profile as public fields, with a getter for each field except first_name's
 * neighbours title and short_name are covered too, and country has its own getter. There is no
 * constructor and there are no setters, so code that fills it writes the fields directly. Stat
 * refers to this class through its player field. Any field never set keeps the Java default: null
 * for strings and objects, 0 or 0.0 for numbers. A missing number therefore reads the same as a
 * real zero.
 */
package liveline.ipl2021.bdcrictime;

public class Player {
	public int pid;
	public String playing_role;
	public String batting_style;
	public String bowling_style;
	public String fielding_position;
	public String first_name;
	public String last_name;
	public String middle_name;
	public String birthdate;
	public String birthplace;
	public String nationality;
	/**
	 * A double, unlike the int counters below, so it can hold fractional values. It is 0.0 when
	 * unset.
	 */
	public double fantasy_player_rating;
	public String logo_url;
	public String thumb_url;
	public int recent_appearance;
	public int recent_match;
	public String title;
	public String short_name;
	/**
	 * Typed as Object, so the value's shape isn't fixed at compile time. Check its runtime type
	 * before casting it.
	 */
	public Object primary_team;
	public String country;

	public String getBatting_style() {
		return batting_style;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public String getBowling_style() {
		return bowling_style;
	}

	public String getCountry() {
		return country;
	}

	public double getFantasy_player_rating() {
		return fantasy_player_rating;
	}

	public String getFielding_position() {
		return fielding_position;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public String getMiddle_name() {
		return middle_name;
	}

	public String getNationality() {
		return nationality;
	}

	public int getPid() {
		return pid;
	}

	public String getPlaying_role() {
		return playing_role;
	}

	public Object getPrimary_team() {
		return primary_team;
	}

	public int getRecent_appearance() {
		return recent_appearance;
	}

	public int getRecent_match() {
		return recent_match;
	}

	public String getShort_name() {
		return short_name;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public String getTitle() {
		return title;
	}
}
