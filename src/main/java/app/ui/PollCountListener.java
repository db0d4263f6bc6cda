/*
 * Updates only the four vote counts on PollFragment from one poll snapshot and never touches a
 * view. Each count is set from the option's sibling count key, reset to 0, or left as it was,
 * depending on what the snapshot holds.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;

import listeners.PollDataListener;

public final class PollCountListener implements PollDataListener {
    public final PollFragment fragment;

    public PollCountListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors are ignored, so a failed read leaves all four counts as they were.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onPollData(DataSnapshot dataSnapshot) {
        // When exists() is false or "visible" is false, every count keeps its previous value.
        if (dataSnapshot.exists()) {
            if (dataSnapshot.child("visible").getValue(Boolean.class)) {
                // When child("option1").exists() is false, the previous count stays. An empty or "-" option
                // resets its count to 0.
                if (dataSnapshot.child("option1").exists()) {
                    // An option holding real text copies its "1count" value into option1Count. For
                    // example, option1 "Yes" with 1count 12 gives 12. If option1 is "" or "-", the
                    // count becomes 0 whatever 1count says.
                    if (!dataSnapshot.child("option1").getValue(String.class).equals("") && !dataSnapshot.child("option1").getValue(String.class).equals("-")) {
                        fragment.option1Count = dataSnapshot.child("1count").getValue(Integer.class);
                    } else {
                        fragment.option1Count = 0;
                    }
                }
                // Options 2 to 4 follow the same rule as option 1, each reading its own key:
                // "2count", "3count" or "4count".
                if (dataSnapshot.child("option2").exists()) {
                    if (!dataSnapshot.child("option2").getValue(String.class).equals("") && !dataSnapshot.child("option2").getValue(String.class).equals("-")) {
                        fragment.option2Count = dataSnapshot.child("2count").getValue(Integer.class);
                    } else {
                        fragment.option2Count = 0;
                    }
                }
                if (dataSnapshot.child("option3").exists()) {
                    if (!dataSnapshot.child("option3").getValue(String.class).equals("") && !dataSnapshot.child("option3").getValue(String.class).equals("-")) {
                        fragment.option3Count = dataSnapshot.child("3count").getValue(Integer.class);
                    } else {
                        fragment.option3Count = 0;
                    }
                }
                if (dataSnapshot.child("option4").exists()) {
                    if (!dataSnapshot.child("option4").getValue(String.class).equals("") && !dataSnapshot.child("option4").getValue(String.class).equals("-")) {
                        fragment.option4Count = dataSnapshot.child("4count").getValue(Integer.class);
                    } else {
                        fragment.option4Count = 0;
                    }
                }
            }
        }
    }
}
