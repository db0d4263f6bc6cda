/*
 * Lists finished matches in a RecyclerView, one row per Match, showing the status text and the
 * winning team's image. Each row's head-to-head area gets a ScoreBoardClickListener for its match,
 * which opens the completed scoreboard. Image loading runs inside a try, so missing team or image
 * data only skips the picture.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;
import com.squareup.picasso.Picasso;

public final class RecentMatchesAdapter extends RecyclerView.Adapter{

    public final ArrayList<Match> matches;
    public final Context context;

    public RecentMatchesAdapter(Context context, ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecentMatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_recent_matches, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecentMatchViewHolder holder = (RecentMatchViewHolder) viewHolder;
        final Match match = matches.get(i);

            // Set outside the try, so the status and the click target still follow this match when
            // the image or teams data fails.
            holder.statusText.setText(match.statusText);
            // A new listener is set on every bind. It replaces the listener left by the row this
            // holder showed before.
            holder.headToHeadLayout.setOnClickListener(new ScoreBoardClickListener(this , match));


            // If the image is null or there are too few teams, no load starts. The ImageView then
            // keeps what it showed before, which on a recycled holder is another match's picture.
            try {


                // The winner is compared against team 0 only. Any other winner id shows team 1's
                // image; for example, a winner id of 7 when team 0 has id 5.
                if (match.winnerTeamId == match.teams.get(0).team.id) {


                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url).into(holder.teamImage);


                } else {


                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url).into(holder.teamImage);


                }

            } catch (Exception e) {
                // A failure in this block only skips the image.
                Log.d("devlog", e.getLocalizedMessage());
            }

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Finds the three row views once, when the holder is created.
     */
    public final class RecentMatchViewHolder extends RecyclerView.ViewHolder {

        public final TextView statusText;
        public final ImageView teamImage;
        public final LinearLayout headToHeadLayout;

        public RecentMatchViewHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.statusText);
            teamImage = itemView.findViewById(R.id.teamImg);
            headToHeadLayout = itemView.findViewById(R.id.headToHeadLayout);

        }
    }


}
