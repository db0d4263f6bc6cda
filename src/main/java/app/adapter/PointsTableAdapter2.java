/*
 * Renders a points table as a RecyclerView, one row per PointsTableUpdate, with a group header
 * above the first row of each group. Each bind reads the row's TeamStat and fills in the
 * abbreviation, wins, losses, draws, matches played, net run rate and points. It then loads the
 * team logo with Picasso and colours the row by the dark-mode preference and by whether its
 * position is even or odd.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Images;
import liveline.ipl2021.espnapi.PointsTableUpdate;
import liveline.ipl2021.espnapi.TeamStat;
import com.squareup.picasso.Picasso;

public final class PointsTableAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<PointsTableUpdate> points;
    /**
     * Group name of the most recently bound row; empty until the first bind.
     */
    public String lastGroupName = "";

    public PointsTableAdapter2(Context context, ArrayList<PointsTableUpdate> points) {
        this.context = context;
        this.points = points;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PointsTableViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_pts_2 , viewGroup , false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        PointsTableViewHolder holder = (PointsTableViewHolder) viewHolder;
        // The context is used here for the preference lookup and the colour resources.
        Context context = this.context;

        // This line is outside the try, so a failure reading this row's entry propagates out of
        // the bind instead of being logged.
        final TeamStat team = points.get(i).getTeamStat();
            try {

                    // The header shows only when the group changes from the row above, whatever
                    // order the rows are bound in.
                    if (!(i == 0 ? "" : points.get(i - 1).getGrpName()).equals(points.get(i).getGrpName())) {
                        holder.groupText.setText(points.get(i).getGrpName());
                        lastGroupName = points.get(i).getGrpName();
                        // Both visibility branches are needed because a recycled holder may come
                        // from a row in the other state.
                        holder.groupLayout.setVisibility(View.VISIBLE);
                    } else
                        holder.groupLayout.setVisibility(View.GONE);

                TextView teamNameText = holder.teamNameText;
                TextView pointsText = holder.pointsText;
                TextView netRunRateText = holder.netRunRateText;
                TextView matchesPlayedText = holder.matchesPlayedText;
                TextView tiedText = holder.tiedText;
                TextView lostText = holder.lostText;
                TextView wonText = holder.wonText;

                teamNameText.setText(team.teamInfo.abbreviation);
                wonText.setText(String.valueOf(team.matchesWon));
                lostText.setText(String.valueOf(team.matchesLost));
                tiedText.setText(String.valueOf(team.matchesDrawn));
                matchesPlayedText.setText(team.matchesPlayed);
                netRunRateText.setText(String.valueOf(team.getNrr()));
                pointsText.setText(String.valueOf(team.getPoints()));

                // Selecting the TextViews lets them scroll as a marquee if their layout sets
                // marquee ellipsizing.
                pointsText.setSelected(true);
                wonText.setSelected(true);
                lostText.setSelected(true);
                tiedText.setSelected(true);
                matchesPlayedText.setSelected(true);
                netRunRateText.setSelected(true);


                    // Teams without an image get a fixed URL. Otherwise the image path is appended
                    // to the CDN prefix.
                    Images images = team.teamInfo.image;
                    if (images == null) {

                        Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(holder.teamImage);
                    } else {

                        Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + team.teamInfo.image.getUrl()).into(holder.teamImage);
                    }


                // The preference is read on every bind, so a change to the "isDarkMode" flag shows
                // as rows are rebound. When the flag is unset, light colours are used.
                final SharedPreferences sharedPreferences = context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE);
                final boolean darkMode = sharedPreferences.getBoolean("isDarkMode", false);

                if (darkMode) {
                    // Even and odd positions alternate colours. In dark mode, rows 0 and 2 use
                    // card_bg and rows 1 and 3 use change; in light mode they use bluish2 and
                    // bluish.
                    if (i % 2 == 0)
                        holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.card_bg));
                    else
                        holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.change));

                } else {
                    if (i % 2 == 0)
                        holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish2));
                    else
                        holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish));

                }

            } catch (Exception e) {
                // An exception from the header, texts, image or colours stops the bind at that
                // step. Views after that step keep the values they had before.
                Log.d("devlog", e.getLocalizedMessage());
            }
    }


    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so that each bind only sets
     * values.
     */
    public final class PointsTableViewHolder extends RecyclerView.ViewHolder {

        public final TextView tiedText;
        public final TextView wonText;
        public final TextView lostText;
        public final TextView netRunRateText;
        public final TextView matchesPlayedText;
        public final TextView pointsText;
        public final ImageView teamImage;
        public final TextView teamNameText;
        public final ConstraintLayout rowLayout;
        public final ConstraintLayout groupLayout;
        public final TextView groupText;

        public PointsTableViewHolder(View itemView) {
            super(itemView);

            tiedText = itemView.findViewById(R.id.tied);
            wonText = itemView.findViewById(R.id.won);
            lostText = itemView.findViewById(R.id.lost);
            netRunRateText = itemView.findViewById(R.id.netRunRate);
            matchesPlayedText = itemView.findViewById(R.id.match);
            pointsText = itemView.findViewById(R.id.points);
            teamNameText = itemView.findViewById(R.id.teamName);
            teamImage = itemView.findViewById(R.id.teamImg);
            rowLayout = itemView.findViewById(R.id.layout);
            groupLayout = itemView.findViewById(R.id.groupLayout);
            groupText = itemView.findViewById(R.id.group);
        }
    }
}
