package liveline.ipl2021.bdcrictime;

import com.google.gson.annotations.SerializedName;

/**
 * Each category holds the same three format lists, defined in RBatsman.
 */
public class Ranks {
	public RBatsman batsmen, bowlers, teams;
	/**
	 * The key "all-rounders" has a hyphen, so it cannot be a Java field name. The annotation
	 * carries the key and the field is named allRounders.
	 */
	@SerializedName("all-rounders")
	public RBatsman allRounders;
	public RBatsman getAllRounders() {
		return allRounders;
	}
	public RBatsman getBatsmen() {
		return batsmen;
	}
	public RBatsman getBowlers() {
		return bowlers;
	}
	public RBatsman getTeams() {
		return teams;
	}
}
