/*
 * Two outcomes: onResponse carries the parsed standings model, while onFailure carries nothing.
 */
package listener;

import liveline.ipl2021.espnapi.EspnStandingResponseModel;

/**
 * Receives a series points table (CricinfoClient.loadStandings); a failure carries no details.
 */
public interface StandingsListener {
    void onResponse(EspnStandingResponseModel standings);

    void onFailure();
}
