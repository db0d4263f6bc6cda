package liveline.ipl2021.bdcrictime;

import com.google.gson.annotations.SerializedName;

/**
 * Each category holds the same three format lists, defined in FormatRanks.
 */
public class Ranks {
	public FormatRanks batsmen, bowlers, teams;
	/**
	 * The key "all-rounders" has a hyphen, so it cannot be a Java field name. The annotation
	 * carries the key and the field is named allRounders.
	 */
	@SerializedName("all-rounders")
	public FormatRanks allRounders;
	public FormatRanks getAllRounders() {
		return allRounders;
	}
	public FormatRanks getBatsmen() {
		return batsmen;
	}
	public FormatRanks getBowlers() {
		return bowlers;
	}
	public FormatRanks getTeams() {
		return teams;
	}
}
