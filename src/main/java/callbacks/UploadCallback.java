/*
 * Because both methods have empty defaults, an implementer may override just one, for example only
 * onUploaded.
 */
package callbacks;

import liveline.ipl2021.HncApi.UpdatePPRoot;

/**
 * Result of updateProfilePicture. Both methods do nothing unless the implementer overrides them.
 */
public interface UploadCallback {
    default void onUploaded(UpdatePPRoot root) {
    }

    default void onError(String message) {
    }
}
