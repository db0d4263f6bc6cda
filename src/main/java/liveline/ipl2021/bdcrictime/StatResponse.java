/*
 * Holds one page of statistics results, with the format, the list of formats, the paging totals,
 * the teams, the Stat rows and the StatType groups. A list that was never set is null, not empty,
 * so check it before iterating.
 */
package liveline.ipl2021.bdcrictime;

import java.util.ArrayList;

public class StatResponse {
	public String format;
	public ArrayList<String> formats;
	/**
	 * Both are int and default to 0 when unset. An unset value can't be told apart from an empty
	 * result.
	 */
	public int total_items, total_pages;
	public ArrayList<Team> teams;
	public ArrayList<Stat> stats;
	public ArrayList<StatType> stat_types;
	public String getFormat() {
		return format;
	}

	public ArrayList<String> getFormats() {
		return formats;
	}

	public ArrayList<StatType> getStat_types() {
		return stat_types;
	}

	public ArrayList<Stat> getStats() {
		return stats;
	}

	public ArrayList<Team> getTeams() {
		return teams;
	}

	public int getTotal_items() {
		return total_items;
	}

	public int getTotal_pages() {
		return total_pages;
	}
}
