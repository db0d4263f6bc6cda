/*
 * Shows match summaries as cards for the home screen: series and title, the two team
 * abbreviations, scores or "yet to bat" placeholders, team logos, status text, and start date and
 * time. teams.get(0) is always shown on the home side and teams.get(1) on the away side. Clicking
 * a card opens one of two handlers, chosen by the match stage, and each handler gets this adapter
 * and the match. Binding runs inside one try block. A failure logs under "devlog" and removes the
 * card's click handler, while a failure in the nested logo block is ignored and binding carries
 * on.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;

public final class HomeMatchAdapter extends RecyclerView.Adapter {

  public final Context context;

  public final List<Match> matches;

  /**
   * An inner class, so each holder keeps a reference to its adapter. It caches all fourteen view
   * lookups for a card.
   */
  public final class MatchViewHolder extends RecyclerView.ViewHolder {

    public final TextView matchTitle;
    public final TextView homeTeamName;
    public final TextView awayTeamName;
    public final TextView homeTeamScore;
    public final TextView awayTeamScore;
    public final TextView homeTeamOvers;
    public final TextView awayTeamOvers;
    public final TextView matchStatus;
    public final ImageView homeTeamImg;
    public final ImageView awayTeamImg;
    public final TextView statusText;
    public final CardView cardView;
    public final TextView matchDate;
    public final LinearLayout statusLayout;

    public MatchViewHolder(View itemView) {
        super(itemView);
        matchTitle = itemView.findViewById(R.id.matchTitle);
        homeTeamName = itemView.findViewById(R.id.homeTeamName);
        awayTeamName = itemView.findViewById(R.id.awayTeamName);
        homeTeamScore = itemView.findViewById(R.id.homeTeamScore);
        awayTeamScore = itemView.findViewById(R.id.awayTeamScore);
        homeTeamOvers = itemView.findViewById(R.id.homeTeamOvers);
        awayTeamOvers = itemView.findViewById(R.id.awayTeamOvers);
        matchStatus = itemView.findViewById(R.id.matchStatus);
        homeTeamImg = itemView.findViewById(R.id.homeTeamImg);
        awayTeamImg = itemView.findViewById(R.id.awayTeamImg);
        statusText = itemView.findViewById(R.id.statusText);
        cardView = itemView.findViewById(R.id.cardView);
        matchDate = itemView.findViewById(R.id.matchDate);
        statusLayout = itemView.findViewById(R.id.statusLayout);
    }
}

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) holder;

            // The whole bind is wrapped so one malformed match cannot stop the list. If the match
            // has fewer than two teams or a null series, the failure is logged, the row keeps
            // whatever was bound before the failure and its card opens nothing.
            try {
                Match game = matches.get(position);
                // The team abbreviation is read through getTeam(), while the logo code below reads
                // the team field directly.
                matchViewHolder.awayTeamName.setText(String.valueOf(game.teams.get(1).getTeam().abbreviation));
                matchViewHolder.homeTeamName.setText(String.valueOf(game.teams.get(0).getTeam().abbreviation));
                // For example, series name "Premier League" and title "3rd Match" give "Premier
                // League, 3rd Match".
                matchViewHolder.matchTitle.setText(game.series.name + ", " + game.title);
                // A TextView only runs a marquee ellipsize while it is selected, so this lets long
                // status text scroll if the layout sets one.
                matchViewHolder.matchStatus.setSelected(true);
                // A status text still holding the start-time placeholder (or none) means the match
                // has not begun; a live or finished match shows its status text.
                matchViewHolder.matchStatus.setText(game.statusText == null || game.statusText.contains("{MATCH_START") ? "Match yet to begin" : game.statusText);
                // A null score means the team has not batted yet, so placeholder text is shown.
                // Otherwise the overs view shows the score info (empty when there is none).
                if (game.teams.get(0).score == null) {
                    matchViewHolder.homeTeamOvers.setText("Yet to bat.");
                    matchViewHolder.homeTeamScore.setText("-/-");
                }
                else {
                    matchViewHolder.homeTeamScore.setText(String.valueOf(game.teams.get(0).score));
                    // scoreInfo goes into the overs view, so the card shows the score on one line
                    // and its details below it.
                    matchViewHolder.homeTeamOvers.setText(game.teams.get(0).scoreInfo);
                }
                if (game.teams.get(1).score == null) {
                    matchViewHolder.awayTeamOvers.setText("Yet to bat.");
                    matchViewHolder.awayTeamScore.setText("-/-");
                }
                else {
                    matchViewHolder.awayTeamScore.setText(String.valueOf(game.teams.get(1).score));
                    matchViewHolder.awayTeamOvers.setText(game.teams.get(1).scoreInfo);
                }

                // Failures while loading team images are ignored
                try{
                    // A team with no image gets one fixed default logo. Otherwise its image path
                    // is joined to the CDN prefix, in the same way for both teams.
                    if(game.teams.get(0).team.image == null)
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(matchViewHolder.homeTeamImg);
                    else Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+game.teams.get(0).team.image.url).into(matchViewHolder.homeTeamImg);
                    if(game.teams.get(1).team.image == null)
                        Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(matchViewHolder.awayTeamImg);
                    else Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+game.teams.get(1).team.image.url).into(matchViewHolder.awayTeamImg);
                }catch (Exception e){}

                // A null stage counts as not finished.
                if ("FINISHED".equals(game.stage)) {
                    // A new listener is set on every bind, which replaces any listener left on a
                    // recycled card by another match.
                    matchViewHolder.cardView.setOnClickListener(new FinishedMatchClickListener(this,game));
                } else {
                    matchViewHolder.cardView.setOnClickListener(new UpcomingMatchClickListener(this, game));
                }

                // Both the date and the time come from the same startTime value, passed to
                // separate StartTimeHelper calls.
                matchViewHolder.matchDate.setText(StartTimeHelper.localDate(game.startTime));
                matchViewHolder.statusText.setText(StartTimeHelper.localTime(game.startTime));
                // These lines run only when everything above succeeded, so a card whose bind threw
                // keeps its earlier visibility for these views.
                matchViewHolder.matchDate.setVisibility(View.VISIBLE);
                matchViewHolder.statusLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.d("devlog","homelive"+e.getLocalizedMessage());
                // A recycled holder may still carry a listener for another match, so it is cleared
                // here.
                matchViewHolder.cardView.setOnClickListener(null);
            }
        }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_home_matches, parent, false));
    }

    /**
     * The list is stored as given, not copied, so getItemCount and each bind read its current
     * contents.
     */
    public HomeMatchAdapter(Context context, ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

}
