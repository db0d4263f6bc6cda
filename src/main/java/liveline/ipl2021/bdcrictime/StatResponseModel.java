/*
 * Top-level envelope for statistics: five metadata strings plus one StatResponse. The Stat rows
 * are reached through getResponse().getStats(), and either step may return null.
 */
package liveline.ipl2021.bdcrictime;

public class StatResponseModel {
	public String api_version,status,datetime,modified,etag;
	public StatResponse response;
	public String getApi_version() {
		return api_version;
	}
	public String getDatetime() {
		return datetime;
	}
	public String getEtag() {
		return etag;
	}
	public String getModified() {
		return modified;
	}
	public StatResponse getResponse() {
		return response;
	}
	public String getStatus() {
		return status;
	}
}
