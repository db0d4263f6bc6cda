/*
 * Binds up to five matches into a RecyclerView, one sample_series_team row each. For each row it
 * writes both team abbreviations and a status line cut before any bracket. It sets alternating
 * background colours chosen from the DarkMode preference and loads both logos with Picasso. It
 * also attaches a CurrentMatchClickListener carrying this adapter and the row's match. The
 * listener reaches back into the public context field to open a scoreboard, so context and matches
 * are shared between the adapter and every listener it creates.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;

/**
 * Home-screen list of matches showing two team abbreviations, a status line and two logos per row.
 */
public final class CurrentMatchesAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read the DarkMode preference and resolve colours, and, through
     * CurrentMatchClickListener, to start activities.
     */
    public final Context context;

    /**
     * Stored as passed, not copied; getItemCount and onBindViewHolder read it directly on each
     * call.
     */
    public final ArrayList<Match> matches;

    public CurrentMatchesAdapter(Context context, ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_series_team,parent,false));
    }

    /**
     * Steps run in a fixed order: names, status, click listener, background, then logos. An early
     * return in the logo section therefore still leaves the row clickable and coloured.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // binding view and content
        MatchViewHolder viewHolder=( MatchViewHolder)holder;
        // position is always below min(size, 5), so this get stays in range while the list is
        // unchanged.
        Match match = this.matches.get(position);

        // Index 0 is shown as team 1 and index 1 as team 2. A match with fewer than two teams
        // throws here.
        viewHolder.team1Name.setText(match.teams.get(0).team.abbreviation);
        viewHolder.team2Name.setText(match.teams.get(1).team.abbreviation);
        // A null status text (an upcoming match to CurrentMatchClickListener) or any status containing
        // the "{MATCH_START" marker is replaced with a fixed not-started message.
        if(match.statusText == null || match.statusText.contains("{MATCH_START")){
            // Only statusText is tested for the marker here, so a row can read as not started even
            // when CurrentMatchClickListener, which tests status, would label the match live.
            viewHolder.statusText.setText("Match yet to begin");
        }
        else{
            // Everything from the first "(" onward is dropped, so "Team A won (3 overs left)"
            // shows as "Team A won " with the trailing space kept.
            if (match.statusText.contains("(")) {
                try {
                    // indexOf is at least 0 because the contains check passed; a status starting
                    // with "(" therefore shows as an empty line.
                    viewHolder.statusText.setText(match.statusText.substring(0, match.statusText.indexOf("(")));
                }
                catch (Exception e){
                    String message = e.getLocalizedMessage();
                }
            }
            else {
                viewHolder.statusText.setText(match.statusText);
            }
        }

        // A new listener is attached on every bind, so a recycled row always opens the match it
        // currently shows.
        viewHolder.layout.setOnClickListener(new CurrentMatchClickListener(this, match));
        // Set the background color of the item based on its position
        SharedPreferences sharedPreferences = context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE);
        // The preference is read on each bind, so a theme change shows on rows bound afterwards. A
        // missing key counts as light mode.
        Boolean isDarkMode = sharedPreferences.getBoolean("isDarkMode", false);
        // Example: position 3 in light mode is odd and gets bluish2, while position 0 in dark mode
        // gets card_bg.
        if (isDarkMode) {
            // Even and odd rows alternate between two colours in each theme so neighbouring rows
            // stay distinguishable.
            if (position % 2 == 0) {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor
                        (R.color.card_bg));
            } else {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor
                        (R.color.change));
            }
        } else {
            if (position % 2 == 0) {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor
                        (R.color.bluish));
            } else {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor
                        (R.color.bluish2));
            }
        }

        // Team logos; a placeholder is shown when a team has no image.
        // A failure on the first logo skips the second one.
        try {
            // A null image selects the fixed placeholder URL. Otherwise the team's image path is
            // appended to the CDN prefix.
            if (match.teams.get(0).team.image == null) {
                try {
                    // Placeholder branch for team 1, using the same fixed URL that
                    // CurrentMatchClickListener sends as the logo extra.
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(viewHolder.team1Img);
                } catch (Exception e) {
                    Log.d("error", e.getLocalizedMessage());
                    return;
                }
            } else {
                try {
                    // The team's image url is joined directly to the fixed CDN prefix; Picasso
                    // loads asynchronously, so a failed download does not reach this catch.
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url).into(viewHolder.team1Img);
                } catch (Exception e) {
                    Log.d("error", e.getLocalizedMessage());
                    return;
                }
            }

        }

// Handle the exception
        catch (Exception e) {
            Log.d("error", e.getLocalizedMessage());
            return;
        }

        // The second logo has no early return: its errors are only logged, since this is the last
        // step of the bind.
        try{
            // teams.get(1) was already read for team2Name, so a match reaching here has a second
            // team.
            if(match.teams.get(1).team.image==null){
                try {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(viewHolder.team2Img);
                }catch (Exception e){
                    Log.d("error", e.getLocalizedMessage());
                }
            }
            else {
                try {
                    // Same prefix-plus-url rule as team 1's logo.
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url).into(viewHolder.team2Img);
                    }catch (Exception e){
                        Log.d("error", e.getLocalizedMessage());
                    }
                }
            }catch (Exception e){
            Log.d("error", e.getLocalizedMessage());
        }

    }


    @Override
    public final int getItemCount() {
        // Shows at most five rows, and matches past the fifth are never bound. An empty list gives
        // zero rows.
        return Math.min(matches.size(),5);
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public static final class MatchViewHolder extends RecyclerView.ViewHolder{
        public final TextView statusText;
        public final TextView team1Name;
        public final TextView team2Name;
        public final ImageView team1Img;
        public final ImageView team2Img;
        public final ConstraintLayout layout;

        /**
         * Each lookup uses an id from sample_series_team; an id the layout lacks leaves that field
         * null, and its first use during binding throws.
         */
        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            team1Img = itemView.findViewById(R.id.team1Img);
            team2Img = itemView.findViewById(R.id.team2Img);
            team1Name = itemView.findViewById(R.id.team1Name);
            team2Name = itemView.findViewById(R.id.team2Name);
            statusText = itemView.findViewById(R.id.statusText);
            // layout is both the click target and the view whose background alternates.
            layout = itemView.findViewById(R.id.layout);
        }
    }

}
