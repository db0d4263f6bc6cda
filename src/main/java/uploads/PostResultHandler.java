/*
 * Single callback that hands back the parsed reply of a post upload.
 */
package uploads;

import liveline.ipl2021.HncApi.UploadPostRoot;

/**
 * Result of PostApiClient.uploadPost / uploadPostNoImage.
 */
public interface PostResultHandler {
    void onResult(UploadPostRoot uploadPostRoot);
}
