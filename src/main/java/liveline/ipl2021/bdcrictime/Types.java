/*
 * Holds 26 String fields in three groups, marked by the prefixes batting_, bowling_ and
 * team_total_. Each field has a getter that returns it unchanged. StatType carries one Types per
 * group title. Several names come in pairs, a base name and the same name with an _innings suffix,
 * such as batting_most_runs and batting_most_runs_innings. Each member of a pair is a separate
 * field, and nothing links the two. Every field is null when unset.
 */
package liveline.ipl2021.bdcrictime;

public class Types {
	/**
	 * The batting group. Its three _innings variants sit directly after their base names.
	 */
	public String batting_highest_average;
	public String batting_highest_strikerate;
	public String batting_highest_strikerate_innings;
	public String batting_most_run100;
	public String batting_most_run4;
	public String batting_most_run4_innings;
	public String batting_most_run50;
	public String batting_most_run6;
	public String batting_most_run6_innings;
	public String batting_most_runs;
	public String batting_most_runs_innings;
	/**
	 * The bowling group. Its economy-rate and strike-rate fields each have an _innings variant.
	 */
	public String bowling_best_averages;
	public String bowling_best_bowling_figures;
	public String bowling_best_economy_rates;
	public String bowling_best_economy_rates_innings;
	public String bowling_best_strike_rates;
	public String bowling_best_strike_rates_innings;
	public String bowling_five_wickets;
	public String bowling_four_wickets;
	public String bowling_maidens;
	public String bowling_most_runs_conceded_innings;
	public String bowling_top_wicket_takers;
	/**
	 * The team totals group, the only fields without a player-level prefix.
	 */
	public String team_total_run100;
	public String team_total_run50;
	public String team_total_runs;
	public String team_total_wickets;
	public String getBatting_highest_average() {
		return batting_highest_average;
	}
	public String getBatting_highest_strikerate() {
		return batting_highest_strikerate;
	}
	public String getBatting_highest_strikerate_innings() {
		return batting_highest_strikerate_innings;
	}
	public String getBatting_most_run100() {
		return batting_most_run100;
	}
	public String getBatting_most_run4() {
		return batting_most_run4;
	}
	public String getBatting_most_run4_innings() {
		return batting_most_run4_innings;
	}
	public String getBatting_most_run50() {
		return batting_most_run50;
	}
	public String getBatting_most_run6() {
		return batting_most_run6;
	}
	public String getBatting_most_run6_innings() {
		return batting_most_run6_innings;
	}
	public String getBatting_most_runs() {
		return batting_most_runs;
	}
	public String getBatting_most_runs_innings() {
		return batting_most_runs_innings;
	}
	public String getBowling_best_averages() {
		return bowling_best_averages;
	}
	public String getBowling_best_bowling_figures() {
		return bowling_best_bowling_figures;
	}
	public String getBowling_best_economy_rates() {
		return bowling_best_economy_rates;
	}
	public String getBowling_best_economy_rates_innings() {
		return bowling_best_economy_rates_innings;
	}
	public String getBowling_best_strike_rates() {
		return bowling_best_strike_rates;
	}
	public String getBowling_best_strike_rates_innings() {
		return bowling_best_strike_rates_innings;
	}
	public String getBowling_five_wickets() {
		return bowling_five_wickets;
	}
	public String getBowling_four_wickets() {
		return bowling_four_wickets;
	}
	public String getBowling_maidens() {
		return bowling_maidens;
	}
	public String getBowling_most_runs_conceded_innings() {
		return bowling_most_runs_conceded_innings;
	}
	public String getBowling_top_wicket_takers() {
		return bowling_top_wicket_takers;
	}
	public String getTeam_total_run100() {
		return team_total_run100;
	}
	public String getTeam_total_run50() {
		return team_total_run50;
	}
	public String getTeam_total_runs() {
		return team_total_runs;
	}
	public String getTeam_total_wickets() {
		return team_total_wickets;
	}


}
