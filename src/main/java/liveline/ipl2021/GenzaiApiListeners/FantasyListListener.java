/*
 * Receives either the parsed fantasy match list or an error message.
 */
package liveline.ipl2021.GenzaiApiListeners;

import liveline.ipl2021.GenzaiApiModel.FantasyListRoot;

public interface FantasyListListener {

    public void onSuccess(FantasyListRoot fantasyListRoot);

    public void onError(String message);
}
