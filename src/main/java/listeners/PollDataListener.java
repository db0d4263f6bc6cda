/*
 * onPollData hands over the raw Firebase DataSnapshot, so the listener reads the poll fields from
 * it itself.
 */
package listeners;

import com.google.firebase.database.DataSnapshot;

/**
 * Receives one reading of the fan poll record (PollSource.fetch/vote) on the main thread, or onError()
 * when it could not be read.
 */
public interface PollDataListener {
    void onPollData(DataSnapshot dataSnapshot);

    void onError();
}
