package app.ui;

import com.google.android.gms.internal.ads.p30;

import listeners.PollDataListener;

public final class PollCountListener implements PollDataListener {
    public final PollFragment fragment;

    public PollCountListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
    }

    /**
     * Updates only the four counts from the snapshot and touches no views. It uses the same "" and
     * "-" filter as PollUpdateListener, and the two must stay in step.
     */
    @Override
    public final void onPollData(p30 dataSnapshot) {
        PollFragment fragment = this.fragment;
        // When e() is false or "visible" is false, every count keeps its previous value.
        if (dataSnapshot.e()) {
            if (((Boolean) dataSnapshot.d("visible").f(Boolean.class)).booleanValue()) {
                // When d("option1").e() is false, the previous count stays. An empty or "-" option
                // resets its count to 0.
                if (dataSnapshot.d("option1").e()) {
                    if (!((String) dataSnapshot.d("option1").f(String.class)).equals("") && !((String) dataSnapshot.d("option1").f(String.class)).equals("-")) {
                        fragment.option1Count = (int) ((Integer) dataSnapshot.d("1count").f(Integer.class)).intValue();
                    } else {
                        fragment.option1Count = 0;
                    }
                }
                if (dataSnapshot.d("option2").e()) {
                    if (!((String) dataSnapshot.d("option2").f(String.class)).equals("") && !((String) dataSnapshot.d("option2").f(String.class)).equals("-")) {
                        fragment.option2Count = (int) ((Integer) dataSnapshot.d("2count").f(Integer.class)).intValue();
                    } else {
                        fragment.option2Count = 0;
                    }
                }
                if (dataSnapshot.d("option3").e()) {
                    if (!((String) dataSnapshot.d("option3").f(String.class)).equals("") && !((String) dataSnapshot.d("option3").f(String.class)).equals("-")) {
                        fragment.option3Count = (int) ((Integer) dataSnapshot.d("3count").f(Integer.class)).intValue();
                    } else {
                        fragment.option3Count = 0;
                    }
                }
                if (dataSnapshot.d("option4").e()) {
                    if (!((String) dataSnapshot.d("option4").f(String.class)).equals("") && !((String) dataSnapshot.d("option4").f(String.class)).equals("-")) {
                        fragment.option4Count = (int) ((Integer) dataSnapshot.d("4count").f(Integer.class)).intValue();
                    } else {
                        fragment.option4Count = 0;
                    }
                }
            }
        }
    }
}
