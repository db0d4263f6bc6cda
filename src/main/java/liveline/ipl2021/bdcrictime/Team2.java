/*
 * A separate team shape that uses team_id, name and short_name in place of Team's tid and title.
 * Nothing here converts between Team and Team2.
 */
package liveline.ipl2021.bdcrictime;

public class Team2 {
	public String country_iso, logo_url,short_name,name,type;
	public int team_id;

	public String getCountry_iso() {
		return country_iso;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public String getName() {
		return name;
	}

	public String getShort_name() {
		return short_name;
	}

	public int getTeam_id() {
		return team_id;
	}

	public String getType() {
		return type;
	}
}
