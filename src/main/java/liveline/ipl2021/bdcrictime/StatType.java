/*
 * Pairs a group title with one Types object. Both are null when unset.
 */
package liveline.ipl2021.bdcrictime;

public class StatType {
	public String group_title;
	public Types types;
	public String getGroup_title() {
		return group_title;
	}

	public Types getTypes() {
		return types;
	}
}
