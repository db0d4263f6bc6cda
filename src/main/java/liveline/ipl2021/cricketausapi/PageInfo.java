/*
 * Holds the paging numbers: page, pageSize, numEntries and numPages. Each is an int and defaults
 * to 0 when unset.
 */
package liveline.ipl2021.cricketausapi;

public class PageInfo {
	public int page, pageSize, numEntries, numPages;

	public int getNumEntries() {
		return numEntries;
	}

	public int getNumPages() {
		return numPages;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}
}
