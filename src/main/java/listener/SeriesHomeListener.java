/*
 * Two outcomes: onSuccess carries the parsed series home model, while onFailure carries nothing.
 */
package listener;

import liveline.ipl2021.espnapi.TopBBResponseModel;

/**
 * Receives a series home page (CricinfoClient.loadSeriesHome); a failure carries no details.
 */
public interface SeriesHomeListener {
    void onSuccess(TopBBResponseModel seriesHome);

    void onFailure();
}
