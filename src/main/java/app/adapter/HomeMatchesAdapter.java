/*
 * Binds match summaries to rows of a home-screen list. Each row shows two teams, with index 0 of
 * the match's team list as home and index 1 as away: their abbreviations, scores, overs and logos,
 * plus a series title and a status line. Tapping the card hands the match to MatchClickListener.
 * Binding uses nested try blocks, so a failure in logo loading or status text affects only that
 * part, while any other failure is logged and ends binding of the row.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;

public final class HomeMatchesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Match> matches;
    /**
     * The raw list is stored as List<Match>; an element that is not a Match fails only when its
     * row is bound.
     */
    public HomeMatchesAdapter(Context context, ArrayList matches) {
        this.context=context;
        this.matches=matches;
    }

    public final class HomeMatchesViewHolder extends RecyclerView.ViewHolder{
        public final TextView matchTitle,matchDate,homeTeamName,awayTeamName,homeTeamScore,awayTeamScore;
        public final TextView homeTeamOvers,awayTeamOvers,matchStatus;
        public final ImageView homeTeamImage,awayTeamImage;
        public final CardView card;
        public HomeMatchesViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            matchTitle=itemView.findViewById(R.id.matchTitle);
            matchDate=itemView.findViewById(R.id.matchDate);
            homeTeamName=itemView.findViewById(R.id.homeTeamName);
            awayTeamName=itemView.findViewById(R.id.awayTeamName);
            homeTeamScore=itemView.findViewById(R.id.homeTeamScore);
            awayTeamScore=itemView.findViewById(R.id.awayTeamScore);
            homeTeamOvers=itemView.findViewById(R.id.homeTeamOvers);
            awayTeamOvers=itemView.findViewById(R.id.awayTeamOvers);
            matchStatus=itemView.findViewById(R.id.matchStatus);
            homeTeamImage=itemView.findViewById(R.id.homeTeamImg);
            awayTeamImage=itemView.findViewById(R.id.awayTeamImg);
            card=itemView.findViewById(R.id.cardView);
        }
    }
    @androidx.annotation.NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        return new HomeMatchesViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_home_matches,parent,false));
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        HomeMatchesViewHolder viewHolder = (HomeMatchesViewHolder) holder;
        try {
            Match match = matches.get(position);

            // Assumes at least two teams; with fewer, get(1) throws and the outer catch ends
            // binding of the row.
            viewHolder.awayTeamName.setText(String.valueOf(match.teams.get(1).getTeam().abbreviation));
            viewHolder.homeTeamName.setText(String.valueOf(match.teams.get(0).getTeam().abbreviation));
            // The match title goes into the date view as it stands and also, after the series
            // name, into the title view. An empty title gives the series name alone, e.g. "Series"
            // instead of "Series, Final".
            viewHolder.matchDate.setText(match.title);
            if (!match.title.equals("")) {
                viewHolder.matchTitle.setText(match.series.name + ", " + match.title);
            } else {
                viewHolder.matchTitle.setText(match.series.name);
            }
            // Selecting the status view lets a marquee-ellipsized TextView scroll its text.
            viewHolder.matchStatus.setSelected(true);
            // A null score means the team has not batted. Without a score or scoreInfo the overs
            // text is cleared so a recycled row does not show old overs.
            if (match.teams.get(0).score == null) {
                viewHolder.homeTeamScore.setText("Yet to bat.");
                viewHolder.homeTeamOvers.setText("");
            } else {
                viewHolder.homeTeamScore.setText(String.valueOf(match.teams.get(0).score));
                if (match.teams.get(0).scoreInfo != null) {
                    viewHolder.homeTeamOvers.setText(match.teams.get(0).scoreInfo);
                } else {
                    viewHolder.homeTeamOvers.setText("");
                }

            }
            if (match.teams.get(1).score == null) {
                viewHolder.awayTeamScore.setText("Yet to bat");
                viewHolder.awayTeamOvers.setText("");
            } else {
                viewHolder.awayTeamScore.setText(String.valueOf(match.teams.get(1).score));
                if (match.teams.get(1).scoreInfo != null) {
                    viewHolder.awayTeamOvers.setText(match.teams.get(1).scoreInfo);
                } else {
                    viewHolder.awayTeamOvers.setText("");
                }

            }
            // Logo loading has its own try, so a failure here still lets the click listener and
            // status be set. A team with no image gets a fixed fallback logo; otherwise the
            // image's relative url is appended to a fixed image path prefix.
            try {
                if (match.teams.get(0).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").
                            into(viewHolder.homeTeamImage);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+match.teams.get(0).team.image.url).
                            into(viewHolder.homeTeamImage);
                }
                if (match.teams.get(1).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").
                            into(viewHolder.awayTeamImage);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+match.teams.get(1).team.image.url).
                            into(viewHolder.awayTeamImage);
                }
            }catch (Exception e){
                Log.d("devlog",e.getLocalizedMessage());
            }
            // A new listener is attached on every bind, so a recycled card always opens the match
            // it now shows.
            viewHolder.card.setOnClickListener(new MatchClickListener(this,match));
            try {
                // A statusText containing an unfilled start-hours placeholder means the match has
                // not started. Otherwise, a status containing "}" is skipped and only statusText
                // is shown. In all other cases both are joined, e.g. "Live" and "Need 20 runs"
                // give "Live | Need 20 runs".
                if (match.statusText.contains("{MATCH_START_HOURS")) {
                    viewHolder.matchStatus.setText("Match yet to begin");
                } else {
                    if (match.status.contains("}")) {
                        viewHolder.matchStatus.setText(match.statusText);
                    } else viewHolder.matchStatus.setText(match.status + " | " + match.statusText);
                }
            }catch (Exception e){
                // A failure here, such as a null status field, clears the status line so no stale
                // text from a recycled row remains.
                Log.d("devlog",e.getLocalizedMessage());
                viewHolder.matchStatus.setText("");
            }
        }
        catch (Exception e){
            Log.d("devlog","homelive"+e.getLocalizedMessage());
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the caller's list directly, since the adapter keeps only its reference.
        return matches.size();
    }


}
