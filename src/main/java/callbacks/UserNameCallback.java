/*
 * Gives a signal before a user lookup and the parsed UserNameRoot after it. This interface has no
 * error method.
 */
package callbacks;

import liveline.ipl2021.HncApi.UserNameRoot;

/**
 * Result of getUploaderName: onStart before the request, onUserLoaded with the user's name and picture.
 */
public interface UserNameCallback {
    void onStart();

    void onUserLoaded(UserNameRoot userNameRoot);
}
