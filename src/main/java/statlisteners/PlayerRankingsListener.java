/*
 * onRankingsLoaded carries the parsed Root, while onRankingsFailed carries no reason at all.
 */
package statlisteners;

import liveline.ipl2021.cricketausapi.Root;

/**
 * Receives one ICC player ranking list from PlayerRankingsApi, or onRankingsFailed().
 */
public interface PlayerRankingsListener {

    void onRankingsLoaded(Root root);

    void onRankingsFailed();
}
