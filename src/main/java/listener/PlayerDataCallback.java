/*
 * Two outcomes: onSuccess carries the parsed player model, while onFailure carries nothing.
 */
package listener;

import liveline.ipl2021.espnapi.PlayerDataResponseModel;

/**
 * Receives a player's page (CricinfoClient.loadPlayer); a failure carries no details.
 */
public interface PlayerDataCallback {
    void onSuccess(PlayerDataResponseModel player);

    void onFailure();
}
