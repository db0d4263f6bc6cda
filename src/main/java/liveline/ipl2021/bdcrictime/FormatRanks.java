/*
 * A plain holder whose getters return the lists themselves, not copies, so a change made through a
 * getter changes this object; each list must be null-checked before use.
 */
package liveline.ipl2021.bdcrictime;

import java.util.ArrayList;

/**
 * The same row list type serves batsmen, bowlers, teams and all-rounders alike. It has one list
 * per format. A list whose field was never assigned is null, not empty.
 */
public class FormatRanks {
	public ArrayList<RankRow> odis;
	public ArrayList<RankRow> t20s;
	public ArrayList<RankRow> tests;

	public ArrayList<RankRow> getOdis() {
		return odis;
	}

	public ArrayList<RankRow> getT20s() {
		return t20s;
	}

	public ArrayList<RankRow> getTests() {
		return tests;
	}
}
