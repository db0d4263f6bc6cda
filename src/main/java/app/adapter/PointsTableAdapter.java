/*
 * Binds points-table entries to rows for PointsActivity, one team per row, with group headers.
 * Each entry supplies its group name and a TeamStat. A row shows a header only when its group
 * differs from the previous entry's, so each group's entries must sit together for the group to
 * get a single header. The rest of the row shows the team abbreviation, results, net run rate,
 * points and logo.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.PointsActivity;
import liveline.ipl2021.espnapi.PointsTableUpdate;
import liveline.ipl2021.espnapi.TeamStat;

public final class PointsTableAdapter extends RecyclerView.Adapter {
    /**
     * The group of the most recently bound row. Headers are decided from the row above, so the
     * order in which rows are bound does not matter.
     */
    public String groupName="";
    public final Context context;
    public final ArrayList<PointsTableUpdate> updates;
    /**
     * The raw list is expected to hold PointsTableUpdate; any other element fails when its row is
     * bound.
     */
    public PointsTableAdapter(PointsActivity pointsActivity, ArrayList pointsUpdates) {
        this.context=pointsActivity;
        this.updates=pointsUpdates;
    }

    public final class PointsTableViewHolder extends RecyclerView.ViewHolder{
        public final TextView tied,won,lost,netRunRate,matchesPlayed,points,teamName,group;
        public final ImageView teamImage;
        public final ConstraintLayout groupLayout;
        public PointsTableViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            tied=itemView.findViewById(R.id.tied);
            won=itemView.findViewById(R.id.won);
            lost=itemView.findViewById(R.id.lost);
            netRunRate=itemView.findViewById(R.id.netRunRate);
            matchesPlayed=itemView.findViewById(R.id.match);
            points=itemView.findViewById(R.id.points);
            teamName=itemView.findViewById(R.id.teamName);
            teamImage=itemView.findViewById(R.id.teamImg);
            group=itemView.findViewById(R.id.group);
            groupLayout=itemView.findViewById(R.id.groupLayout);
        }
    }
    @androidx.annotation.NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        return new PointsTableViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_points_table,parent,false));
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        PointsTableViewHolder viewHolder=(PointsTableViewHolder) holder;
        TeamStat teamStat=updates.get(position).getTeamStat();
        // show the group header only when the group changes from the row above
        if(!(position==0 ? "" : updates.get(position-1).getGrpName()).equals(updates.get(position).getGrpName())){
            viewHolder.group.setText(updates.get(position).getGrpName());
            viewHolder.groupLayout.setVisibility(View.VISIBLE);
            // Only this branch updates groupName, so it holds the group of the last header row
            // bound, not necessarily of the last row.
            groupName=updates.get(position).getGrpName();
        }else {
            viewHolder.groupLayout.setVisibility(View.GONE);
        }
        viewHolder.teamName.setText(teamStat.teamInfo.abbreviation);
        viewHolder.won.setText(String.valueOf(teamStat.matchesWon));
        viewHolder.lost.setText(String.valueOf(teamStat.matchesLost));
        viewHolder.tied.setText(String.valueOf(teamStat.matchesDrawn));
        viewHolder.matchesPlayed.setText(teamStat.matchesPlayed);
        viewHolder.netRunRate.setText(String.valueOf(teamStat.getNrr()));
        viewHolder.points.setText(String.valueOf(teamStat.getPoints()));
        // Selecting these stat views lets any that are ellipsized as a marquee scroll long values.
        viewHolder.points.setSelected(true);
        viewHolder.won.setSelected(true);
        viewHolder.lost.setSelected(true);
        viewHolder.tied.setSelected(true);
        viewHolder.matchesPlayed.setSelected(true);
        viewHolder.netRunRate.setSelected(true);
        // A team without an image gets a fixed fallback logo; otherwise the image url is appended
        // to a fixed image path prefix. Either way Picasso replaces whatever a recycled row
        // showed.
        if(teamStat.teamInfo.image==null){
            Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").
                    into(viewHolder.teamImage);
        }else {
            Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"+teamStat.teamInfo.image.getUrl()).
                    into(viewHolder.teamImage);
        }

    }

    @Override
    public final int getItemCount() {
        // Every update is one row; group headers live inside rows, not as separate items.
        return updates.size();
    }

}
