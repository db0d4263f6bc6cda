/*
 * onSuccess carries the parsed RankingResponseModel, while onEmpty carries nothing, so no error
 * detail reaches the caller.
 */
package statlisteners;

import liveline.ipl2021.bdcrictime.RankingResponseModel;

/**
 * Receives the bdcrictime ICC rankings from StatsApi.loadRankings, or onEmpty() when none came.
 */
public interface RankingDataCallback {

    void onSuccess(RankingResponseModel rankingResponseModel);

    void onEmpty();
}
