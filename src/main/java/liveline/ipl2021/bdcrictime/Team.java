/*
 * Describes a team as text fields plus a numeric tid. It is used by Stat.team and by
 * StatResponse.teams. Unset strings are null.
 */
package liveline.ipl2021.bdcrictime;

public class Team {
	public String type, abbr,country,logo_url,title,thumb_url,alt_name,sex;
	/**
	 * An int id that defaults to 0, so an unset id reads as 0.
	 */
	public int tid;

	public String getAbbr() {
		return abbr;
	}

	public String getAlt_name() {
		return alt_name;
	}

	public String getCountry() {
		return country;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public String getSex() {
		return sex;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public int getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
}
