/*
 * Shows each bowler's innings figures in rows of a bowling scorecard layout: name, overs, runs
 * conceded, wickets, maidens and economy. The bowler list is kept as given, and getItemCount reads
 * its current size. onBindViewHolder fills the holder made by onCreateViewHolder and hides the
 * divider only under the final row. Any exception while binding a row is caught and logged under
 * the "devlog" tag, and the row keeps whatever was set before the failure.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBowler;

public final class BowlerScorecardAdapter extends RecyclerView.Adapter {

    public final List<InningBowler> bowlers;
    public final Context context;


    public BowlerScorecardAdapter(Context context,
                                  ArrayList<InningBowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast is outside the try, so a holder of another type still throws. Only failures
        // while reading or setting the bowler's data are caught.
        BowlerScorecardViewHolder viewHolder = (BowlerScorecardViewHolder) holder;
        try {
            InningBowler bowler = bowlers.get(position);
            viewHolder.bowlerName.setText(bowler.player.name);
            // Each number is turned into text with String.valueOf, because setText on an int would
            // be read as a resource id.
            viewHolder.overs.setText(String.valueOf(bowler.overs));
            viewHolder.runsConceded.setText(String.valueOf(bowler.conceded));
            viewHolder.wickets.setText(String.valueOf(bowler.wickets));
            viewHolder.maidens.setText(String.valueOf(bowler.maidens));
            viewHolder.economy.setText(String.valueOf(bowler.economy));
            // Recycled holders can be reused at any position, so the divider is set both ways on
            // every bind. For example, with 5 bowlers only position 4 hides it.
            if(position == (bowlers.size()-1)) viewHolder.separator.setVisibility(View.GONE);
            else viewHolder.separator.setVisibility(View.VISIBLE);
        }  catch (Exception e) {
            Log.d("devlog",e.getLocalizedMessage());
        }    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BowlerScorecardViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_scorecard_bowling, parent, false));
    }

    public final class BowlerScorecardViewHolder extends RecyclerView.ViewHolder {

        public final TextView bowlerName;
        public final TextView economy;
        public final TextView wickets;
        public final TextView overs;
        public final TextView runsConceded;
        public final TextView maidens;
        /**
         * Maps to the R.id.view element that divides rows.
         */
        public final View separator;

        public BowlerScorecardViewHolder(View itemView) {
            super(itemView);
            bowlerName = itemView.findViewById(R.id.bowlerName);
            overs = itemView.findViewById(R.id.oversBowled);
            runsConceded = itemView.findViewById(R.id.runsConceded);
            wickets = itemView.findViewById(R.id.wicketsTaken);
            maidens = itemView.findViewById(R.id.maidensBowled);
            economy = itemView.findViewById(R.id.economyRate);
            separator = itemView.findViewById(R.id.view);

        }
    }
}
