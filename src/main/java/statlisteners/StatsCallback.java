/*
 * Callback contract for one stat fetch: onFetch carries the parsed stat list, onError carries
 * nothing.
 */
package statlisteners;

import liveline.ipl2021.bdcrictime.StatResponseModel;

/**
 * Receives one competition stat list from StatsApi, or onError() for an HTTP error or failure.
 */
public interface StatsCallback {

    void onFetch(StatResponseModel statResponse);

    void onError();
}
