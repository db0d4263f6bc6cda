/*
 * Wraps a single Ranks object. getRanks returns null if ranks was never set.
 */
package liveline.ipl2021.bdcrictime;

public class RankingResponse {
	public Ranks ranks;

	public Ranks getRanks() {
		return ranks;
	}
}
