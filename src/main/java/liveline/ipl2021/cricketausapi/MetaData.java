/*
 * Carries only the last match. It is null when absent.
 */
package liveline.ipl2021.cricketausapi;

public class MetaData {
	public Match lastMatch;

	public Match getLastMatch() {
		return lastMatch;
	}
}
