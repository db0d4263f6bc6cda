/*
 * Receives either the fetched series root or an error message.
 */
package liveline.ipl2021.GenzaiApiListeners;

import liveline.ipl2021.GenzaiApiModel.SeriesRoot;

public interface SeriesListener {

    public void onFetch(SeriesRoot seriesRoot);

    public void onError(String message);
}
