/*
 * Top-level container for the ranking data: Content entries, page info and metadata. When a list
 * is unset it is null, not empty, so check it before looping.
 */
package liveline.ipl2021.cricketausapi;

import java.util.ArrayList;

public class Root {
	public ArrayList<Content> content;
	public PageInfo pageInfo;
	public MetaData metadata;
	public ArrayList<Content> getContent() {
		return content;
	}

	public MetaData getMetadata() {
		return metadata;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}
}
