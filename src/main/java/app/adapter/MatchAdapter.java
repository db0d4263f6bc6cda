/*
 * Fills match cards in a RecyclerView from a list of matches, treating team index 0 as home and
 * index 1 as away. Each bind sets names, title, a status line, scores and overs, logos through
 * Picasso, and either the local start date and time or the live status. It also attaches a
 * LiveScoreClickListener for the match. The whole bind sits in one try block that only logs, so
 * after a failing step the remaining views keep whatever the reused holder last showed.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.StartTimeHelper;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;

public final class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
    public final Context context;
    public final List<Match> matches;

    /**
     * The list reference is kept as given, so later changes to it appear only after the adapter is
     * notified.
     */
    public MatchAdapter(Context context, ArrayList<Match> matchList) {
        this.context = context;
        this.matches = matchList;
    }

    @NonNull
    @Override
    public final MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_home_matches, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        try {
            Match match = matches.get(position);
            TextView awayName = holder.awayNameView;
            TextView status = holder.statusView;
            TextView date = holder.dateView;

            // teams needs at least two entries; with fewer, get(1) throws and the outer catch
            // leaves the card partly bound.
            awayName.setText(String.valueOf(match.teams.get(1).getTeam().abbreviation));
            holder.homeNameView.setText(String.valueOf(match.teams.get(0).getTeam().abbreviation));
            // Once the later start-time step runs, this title text is either replaced by the local
            // start date or hidden.
            date.setText(match.title);
            // An empty title gives the series name alone; otherwise both are joined, e.g. series
            // "Cup" and title "Final" give "Cup, Final".
            if (!match.title.equals("")) {
                holder.titleView.setText(match.series.name + ", " + match.title);
            } else {
                holder.titleView.setText(match.series.name);
            }
            status.setSelected(true);

            // A null statusText (an upcoming match to LiveScoreClickListener) or one holding the
            // "{MATCH_START" placeholder is replaced by fixed text, so raw template text never
            // reaches the user.
            if (match.statusText == null || (match.statusText).contains("{MATCH_START")) {
                status.setText("Match yet to begin");
            } else {
                // A status holding "}" is treated as unfilled template text and only statusText is
                // shown; otherwise both are joined, e.g. "Live | Needs 20 runs".
                if (match.status.contains("}")) {
                    status.setText(match.statusText);
                } else {
                    status.setText(match.status + " | " + match.statusText);
                }
            }

            // With a score present, the overs text is scoreInfo cut before the first "ov", so
            // "18.2 ov" becomes "18.2 ". When scoreInfo is null, the overs view is not set on this
            // bind.
            if (match.teams.get(0).score != null) {
                holder.homeScoreView.setText(String.valueOf(match.teams.get(0).score));
                if (match.teams.get(0).scoreInfo != null) {
                    String s = match.teams.get(0).scoreInfo;

                    try {
                        // With no "ov" in the text, indexOf returns -1 and substring throws. The
                        // catch then keeps the whole scoreInfo as the overs text.
                        s = s.substring(0, s.indexOf("ov"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.homeOversView.setText(s);
                }
            } else {
                holder.homeOversView.setText("Yet to bat.");
                holder.homeScoreView.setText("-/-");
            }

            // away
            if (match.teams.get(1).score != null) {
                // Same rules as the home side: score, then overs cut before "ov", or the "Yet to
                // bat." and "-/-" fallbacks.
                holder.awayScoreView.setText(String.valueOf(match.teams.get(1).score));
                if (match.teams.get(1).scoreInfo != null) {
                    String s = match.teams.get(1).scoreInfo;
                    try {
                        s = s.substring(0, s.indexOf("ov"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.awayOversView.setText(s);
                }
            } else {
                holder.awayOversView.setText("Yet to bat.");
                holder.awayScoreView.setText("-/-");
            }
            // A team with no image gets a fixed placeholder picture; otherwise the image url path
            // is appended to a fixed image-service prefix. Load errors are only logged, so the
            // other team's logo may still be missing.
            try {
                if (match.teams.get(0).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(holder.homeImageView);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url).into(holder.homeImageView);
                }
                if (match.teams.get(1).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(holder.awayImageView);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url).into(holder.awayImageView);

                }
            } catch (Exception error) {
                Log.d("error", error.getLocalizedMessage());
            }

            // A status containing "MATCH_START" marks a match that has not begun. It shows the
            // local start date and time from StartTimeHelper; any other status is shown as-is,
            // with the date hidden.
            boolean notStarted = match.status.contains("MATCH_START");
            if (!notStarted) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusTextView.setText(match.status);
                date.setVisibility(View.GONE);
            } else {
                date.setText(StartTimeHelper.localDate(match.startTime));
                holder.statusTextView.setText(StartTimeHelper.localTime(match.startTime));
                date.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
            }
            // A new listener is made on every bind so it carries this position's match rather than
            // the one the holder first showed.
            holder.cardView.setOnClickListener(new LiveScoreClickListener(this, match));
            // A "LIVE" stage hides the date even if the status still says the match has not
            // started; a null stage throws here into the outer catch.
            if (match.stage.equals("LIVE")) {
                date.setVisibility(View.GONE);
            }

        } catch (Exception error) {
            Log.d("error", error.getLocalizedMessage());
        }
    }


    @Override
    public final int getItemCount() {
        return matches.size();
    }

    public final class MatchViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView dateView;
        public final TextView homeNameView;
        public final TextView awayNameView;
        public final TextView homeScoreView;
        public final TextView awayScoreView;
        public final TextView homeOversView;
        public final TextView awayOversView;
        public final TextView statusView;
        public final ImageView homeImageView;
        public final TextView statusTextView;
        public final ImageView awayImageView;
        public final LinearLayout statusLayout;
        public final CardView cardView;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);

            // match title
            titleView = itemView.findViewById(R.id.matchTitle);

            // match date
            dateView = itemView.findViewById(R.id.matchDate);

            // names
            homeNameView = itemView.findViewById(R.id.homeTeamName);
            awayNameView = itemView.findViewById(R.id.awayTeamName);

            // score
            homeScoreView = itemView.findViewById(R.id.homeTeamScore);
            awayScoreView = itemView.findViewById(R.id.awayTeamScore);

            // overs
            homeOversView = itemView.findViewById(R.id.homeTeamOvers);
            awayOversView = itemView.findViewById(R.id.awayTeamOvers);

            // match status e.g. live,upcoming
            statusView = itemView.findViewById(R.id.matchStatus);

            // team image
            homeImageView = itemView.findViewById(R.id.homeTeamImg);

            // status
            statusTextView = itemView.findViewById(R.id.statusText);

            // team image
            awayImageView = itemView.findViewById(R.id.awayTeamImg);

            // card view
            cardView = itemView.findViewById(R.id.cardView);

            // status layout
            statusLayout = itemView.findViewById(R.id.statusLayout);

        }

    }
}
