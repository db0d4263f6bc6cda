package listeners;

import com.google.android.gms.internal.ads.p30;

/**
 * Receives one reading of the fan poll record (PollSource.fetch/vote) on the main thread, or onError()
 * when it could not be read.
 */
public interface PollDataListener {
    void onPollData(p30 dataSnapshot);

    void onError();
}
