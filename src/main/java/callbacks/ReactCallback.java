/*
 * Gives a signal before a reaction update and the new counts after it. This interface has no error
 * method.
 */
package callbacks;

import liveline.ipl2021.HncApi.ReactRoot;

/**
 * Result of updateReact: onReactStart before the request, onReactLoaded with the post's new counts.
 */
public interface ReactCallback {
    void onReactStart();

    void onReactLoaded(ReactRoot reactRoot);
}
