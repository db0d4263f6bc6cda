/*
 * Receives either the parsed fantasy detail root or an error message.
 */
package liveline.ipl2021.GenzaiApiListeners;

import liveline.ipl2021.GenzaiApiModel.FantasyRoot;

public interface FantasyListener {
    public void onSuccess(FantasyRoot fantasyRoot);

    public void onError(String message);
}
