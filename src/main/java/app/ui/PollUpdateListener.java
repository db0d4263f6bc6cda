/*
 * Turns a poll snapshot into what PollFragment shows. The "visible" flag shows or hides the whole
 * poll. A changed title wipes the stored "Poll" preferences, hides the percentages and resets the
 * fragment's votes. Each option then sets its text, row visibility, enabled flag and count, and
 * all four percentages are recomputed from the counts. PollRefreshTimer passes this listener to
 * pollSource.fetch, so it runs again on every refresh.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;

import java.text.DecimalFormat;

import listeners.PollDataListener;

public final class PollUpdateListener implements PollDataListener {
    public final PollFragment fragment;

    public PollUpdateListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors are ignored, so the poll keeps whatever it showed last.
     */
    @Override
    public final void onError() {
    }

    /**
     * Applies one poll snapshot to the fragment's views and counts. When dataSnapshot.exists() is
     * false, nothing on screen or in the fragment changes.
     */
    @Override
    public final void onPollData(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }
        // When "visible" is false, only pollLayout is hidden. The title, option texts, flags and
        // counts stay as they were for the next visible snapshot.
        if (dataSnapshot.child("visible").getValue(Boolean.class)) {
            fragment.pollLayout.setVisibility(View.VISIBLE);
            // A missing pollTitle leaves the title view untouched. A title of "" or "-" counts as
            // no title and hides the view in the else branch below.
            if (dataSnapshot.child("pollTitle").exists()) {
                if (!dataSnapshot.child("pollTitle").getValue(String.class).equals("") && !dataSnapshot.child("pollTitle").getValue(String.class).equals("-")) {
                    String title = dataSnapshot.child("pollTitle").getValue(String.class);
                    // If anything in the reset throws, for example getActivity() returning null
                    // once the fragment is detached, the trace is printed and the new title is
                    // still shown below.
                    try {
                        // A new poll title resets the stored vote and hides the old results
                        if (!fragment.pollPreferences.getString("title", "").equals(title)) {
                            // The clear is applied before the put, so the new
                            // title ends up as the only stored key and the earlier "selected"
                            // value is gone.
                            SharedPreferences sp = fragment.getActivity().getSharedPreferences("Poll", Context.MODE_PRIVATE);
                            sp.edit().clear().apply();
                            sp.edit().putString("title", title).apply();
                            // Percent texts are hidden here and never made visible again in this
                            // method.
                            fragment.option1PercentText.setVisibility(View.GONE);
                            fragment.option2PercentText.setVisibility(View.GONE);
                            fragment.option3PercentText.setVisibility(View.GONE);
                            fragment.option4PercentText.setVisibility(View.GONE);
                            PollFragment.resetPollVotes(fragment);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment.pollTitleText.setText(dataSnapshot.child("pollTitle").getValue(String.class));
                    fragment.pollTitleText.setVisibility(View.VISIBLE);
                } else {
                    Log.d("poll", "option1dont");
                    fragment.pollTitleText.setVisibility(View.GONE);
                }
            }
            // When child("option1").exists() is false, this option keeps its previous text, flag and count.
            // The same holds for options 2 to 4.
            if (dataSnapshot.child("option1").exists()) {
                // An option holding real text becomes visible and enabled, and its count comes
                // from the sibling key. For example, option1 "Yes" with 1count 7 sets option1Count
                // to 7. "" or "-" hides the row, disables the option and zeroes its count.
                if (!dataSnapshot.child("option1").getValue(String.class).equals("") && !dataSnapshot.child("option1").getValue(String.class).equals("-")) {
                    fragment.option1Text.setText(dataSnapshot.child("option1").getValue(String.class));
                    fragment.option1Layout.setVisibility(View.VISIBLE);
                    fragment.option1Enabled = true;
                    // The count is unboxed into the fragment's int field, and the totals below use
                    // this value.
                    fragment.option1Count = dataSnapshot.child("1count").getValue(Integer.class);
                } else {
                    Log.d("poll", "option1dont");
                    fragment.option1Layout.setVisibility(View.GONE);
                    fragment.option1Enabled = false;
                    fragment.option1Count = 0;
                }
            }
            if (dataSnapshot.child("option2").exists()) {
                if (!dataSnapshot.child("option2").getValue(String.class).equals("") && !dataSnapshot.child("option2").getValue(String.class).equals("-")) {
                    fragment.option2Text.setText(dataSnapshot.child("option2").getValue(String.class));
                    fragment.option2Layout.setVisibility(View.VISIBLE);
                    fragment.option2Enabled = true;
                    fragment.option2Count = dataSnapshot.child("2count").getValue(Integer.class);
                } else {
                    Log.d("poll", "option2dont");
                    fragment.option2Layout.setVisibility(View.GONE);
                    fragment.option2Enabled = false;
                    fragment.option2Count = 0;
                }
            }
            if (dataSnapshot.child("option3").exists()) {
                if (!dataSnapshot.child("option3").getValue(String.class).equals("") && !dataSnapshot.child("option3").getValue(String.class).equals("-")) {
                    fragment.option3Text.setText(dataSnapshot.child("option3").getValue(String.class));
                    fragment.option3Layout.setVisibility(View.VISIBLE);
                    fragment.option3Enabled = true;
                    fragment.option3Count = dataSnapshot.child("3count").getValue(Integer.class);
                } else {
                    Log.d("poll", "option3dont");
                    fragment.option3Layout.setVisibility(View.GONE);
                    fragment.option3Enabled = false;
                    fragment.option3Count = 0;
                }
            }
            if (dataSnapshot.child("option4").exists()) {
                if (!dataSnapshot.child("option4").getValue(String.class).equals("") && !dataSnapshot.child("option4").getValue(String.class).equals("-")) {
                    fragment.option4Text.setText(dataSnapshot.child("option4").getValue(String.class));
                    fragment.option4Layout.setVisibility(View.VISIBLE);
                    fragment.option4Enabled = true;
                    fragment.option4Count = dataSnapshot.child("4count").getValue(Integer.class);
                } else {
                    Log.d("poll", "option4dont");
                    fragment.option4Layout.setVisibility(View.GONE);
                    fragment.option4Enabled = false;
                    fragment.option4Count = 0;
                }
            }
            // All four percentages are computed and set even for hidden options. For example,
            // counts 3, 1, 0, 0 give a total of 4 and show 75%, 25%, 0% and 0%. "##.##" keeps at
            // most two decimals, so 1 vote out of 3 shows 33.33%. With no votes yet the total counts as 1,
            // so every option shows 0%.
            int option1Count = fragment.option1Count;
            int option2Count = fragment.option2Count;
            int option3Count = fragment.option3Count;
            int option4Count = fragment.option4Count;
            float totalVotes = Math.max(1, option1Count + option2Count + option3Count + option4Count);
            // DecimalFormat(String) uses the default locale's symbols, so the decimal separator
            // can be a comma, as in "33,33%", on some devices.
            DecimalFormat df = new DecimalFormat("##.##");
            // The division is done in float, so 1 of 3 gives 33.333332, which the format rounds to
            // 33.33.
            float percent1 = (((float) option1Count) * 100.0f) / totalVotes;
            float percent2 = (((float) option2Count) * 100.0f) / totalVotes;
            float percent3 = (((float) option3Count) * 100.0f) / totalVotes;
            float percent4 = (((float) option4Count) * 100.0f) / totalVotes;
            fragment.option1PercentText.setText(String.valueOf(df.format((double) percent1)).concat("%"));
            fragment.option2PercentText.setText(String.valueOf(df.format((double) percent2)).concat("%"));
            fragment.option3PercentText.setText(String.valueOf(df.format((double) percent3)).concat("%"));
            fragment.option4PercentText.setText(String.valueOf(df.format((double) percent4)).concat("%"));
        } else {
            // Only the container is hidden; the counts and texts set by earlier snapshots stay in
            // the fragment.
            fragment.pollLayout.setVisibility(View.GONE);
        }
    }
}
