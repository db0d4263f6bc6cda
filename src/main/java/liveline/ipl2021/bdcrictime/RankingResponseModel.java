/*
 * Top-level envelope for ranking data. Four metadata strings sit beside one RankingResponse, so
 * ranks are reached through getResponse().getRanks(). Either step can return null when that part
 * is unset.
 */
package liveline.ipl2021.bdcrictime;

public class RankingResponseModel {
	public String api_version;
	public String status;
	public String datetime;
	public String modified;
	public String etag;
	public RankingResponse response;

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

	public RankingResponse getResponse() {
		return response;
	}

	public String getStatus() {
		return status;
	}
}
