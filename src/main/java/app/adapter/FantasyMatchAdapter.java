/*
 * Binds fantasy matches into RecyclerView cards, one sample_fantasy_list card per list entry. Each
 * bind fills the team names, a trimmed title and two team logos loaded with Picasso. It then sets
 * a date and a status line from StartTimeHelper and makes the date and status views visible. Last,
 * it sets a PredictionClickListener holding this adapter and the match. The whole bind sits inside
 * one try, so any failure leaves the card partly filled and logged.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.StartTimeHelper;
import liveline.ipl2021.GenzaiApiModel.Match;
import liveline.ipl2021.R;
import com.squareup.picasso.Picasso;

/**
 * Lists the fantasy prediction matches; tapping a card opens its prediction page.
 */
public final class FantasyMatchAdapter extends RecyclerView.Adapter{
    public final Context context;
    /**
     * Typed as List though the constructor takes an ArrayList; the caller's list is kept as-is,
     * and getItemCount reports its full size with no cap.
     */
    public final List<Match> matches;

    public FantasyMatchAdapter(Context context, ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeMatchViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_fantasy_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates HomeMatchViewHolder.
        HomeMatchViewHolder holder = (HomeMatchViewHolder) viewHolder;

        try {
            // Anything thrown from here on is logged and skips the rest of this row, including the
            // click listener set at the end.
            Match match = matches.get(i);

                TextView awayTeamText = holder.awayTeamText;
                TextView homeTeamText = holder.homeTeamText;
                TextView matchTitleText = holder.titleText;
                TextView matchDateText = holder.dateText;
                TextView statusText = holder.statusText;

                    // A null team name only clears the text, but matchTitle must be non-null or
                    // the replace calls throw and the rest of the card is skipped.
                    awayTeamText.setText(match.team2);
                    homeTeamText.setText(match.team1);

                    // Trims the title, e.g. "1st Match, (IPL)" becomes "1st Match, " and then "1st
                    // Match". Every ", " is removed, including any inside the title.
                    matchTitleText.setText(match.matchTitle.replace("(IPL)", "").replace(", ", ""));

            // a failed team image load does not stop the rest of the row from binding
            try {
                final ImageView homeTeamImgView = holder.homeTeamImage;

                // A null team image falls back to the fixed image URL; each team is checked
                // separately.
                if (match.team1img == null) {

                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(homeTeamImgView);

                } else {

                    // The team image is used as a complete URL, unlike CurrentMatchesAdapter,
                    // which prefixes a CDN path.
                    Picasso.get().load(match.team1img).into(homeTeamImgView);

                }

            // The away logo shares the home logo's try, so an exception while loading the home
            // logo leaves the away logo unset.
            final ImageView awayTeamImgView = holder.awayTeamImage;

            if (match.team2img == null) {

                Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(awayTeamImgView);

            } else {

                Picasso.get().load(match.team2img).into(awayTeamImgView);

            }
            } catch (Exception ignored) {
            }

                // The date text comes from startDate alone.
                    matchDateText.setText(StartTimeHelper.fantasyDate(match.startDate));

                    // The status text comes from startDate and startTime joined by "/".
                    statusText.setText(StartTimeHelper.fantasyTime(match.startDate+"/"+match.startTime));


                    // Both views are set visible on every bind; a card whose bind failed earlier
                    // keeps whatever visibility its layout or previous match gave it.
                    matchDateText.setVisibility(View.VISIBLE);
                    holder.statusLayout.setVisibility(View.VISIBLE);


                // A new listener is set on every bind, so a recycled card always opens its current
                // match.
                holder.card.setOnClickListener(new PredictionClickListener(this , match));


        } catch (Exception e) {
            // Logged under the devlog tag; the card keeps whatever was set before the failure,
            // possibly values from a recycled previous match.
            Log.d("devlog", "homelive" + e.getLocalizedMessage());

        }
    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; views are
     * looked up once when the card is inflated.
     */
    public final class HomeMatchViewHolder extends RecyclerView.ViewHolder {

        public final TextView awayTeamText;
        public final TextView homeTeamText;
        public final TextView dateText;
        public final ImageView awayTeamImage;
        public final ImageView homeTeamImage;
        public final TextView statusText;
        public final TextView titleText;
        public final LinearLayout statusLayout;
        public final CardView card;

        public HomeMatchViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.matchTitle);
            homeTeamText = itemView.findViewById(R.id.homeTeamName);
            awayTeamText = itemView.findViewById(R.id.awayTeamName);
            homeTeamImage = itemView.findViewById(R.id.homeTeamImg);
            awayTeamImage = itemView.findViewById(R.id.awayTeamImg);
            statusText = itemView.findViewById(R.id.statusText);
            card = itemView.findViewById(R.id.cardView);
            dateText = itemView.findViewById(R.id.matchDate);
            statusLayout = itemView.findViewById(R.id.statusLayout);
        }
    }


}
