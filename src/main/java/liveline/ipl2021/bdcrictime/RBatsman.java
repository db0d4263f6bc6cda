package liveline.ipl2021.bdcrictime;

import java.util.ArrayList;

/**
 * The same row list type serves batsmen, bowlers, teams and all-rounders alike. It has one list
 * per format. A list whose field was never assigned is null, not empty.
 */
public class RBatsman {
	public ArrayList<Odi> odis;
	public ArrayList<Odi> t20s;
	public ArrayList<Odi> tests;

	public ArrayList<Odi> getOdis() {
		return odis;
	}

	public ArrayList<Odi> getT20s() {
		return t20s;
	}

	public ArrayList<Odi> getTests() {
		return tests;
	}
}
