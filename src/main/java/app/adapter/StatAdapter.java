/*
 * Shows one card per stat entry with the player's name, the stat value, a category badge and a
 * picture loaded by Picasso. The badge text also serves as the category that picks the badge
 * colour. The card click attaches a StatsClickListener for the entry. Any exception quietly stops
 * the bind, leaving later steps undone.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.models.StatModel;
import com.squareup.picasso.Picasso;

public final class StatAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<StatModel> stats;

    public StatAdapter(Context context, ArrayList<StatModel> stats) {
        this.context = context;
        this.stats = stats;
    }

    public final class StatViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, runs, badge;
        public final CardView card;

        public StatViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.playerImg);
            name = itemView.findViewById(R.id.playerName);
            runs = itemView.findViewById(R.id.runs);
            badge = itemView.findViewById(R.id.cap);
            card = itemView.findViewById(R.id.cardView);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.top_batter_sample, parent, false);
        return new StatViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StatViewHolder myholder = (StatViewHolder) holder;

        StatModel stat;

        // An out-of-range position ends the bind with nothing written and nothing logged.
        try {
            stat = stats.get(position);
        } catch (Exception e) {
            return;
        }

        // 1 stands for the default red badge; it changes only when the category text matches one
        // of the cases below.
        int color = 1;

        try {
            myholder.name.setText(stat.getPlayerName());
            myholder.runs.setText(stat.getStat());
            myholder.badge.setText(stat.getMatches());

            Picasso.get().load(stat.getImage()).fit().into(myholder.image);

            // Switching on a null string throws, and the catch turns that into a return that skips
            // the colour and the click listener. For example, "Most Sixes" gives 2 (green), "Most
            // Wickets" gives 3 (purple), and "Most Runs" keeps 1 (red).
            switch (stat.getMatches()) {
                case "Most Fours":
                case "Most Sixes":
                    color = 2;
                    break;

                case "Most Wickets":
                    color = 3;
                    break;

            }

        } catch (Exception e) {
            return;
        }

        try {
            // default is written first but still handles only values other than 2 and 3.
            switch (color) {

                default:
                    myholder.badge.setBackgroundColor(context.getResources().getColor(R.color.red));
                    break;
                case 2:
                    myholder.badge.setBackgroundColor(context.getResources().getColor(R.color.green));
                    break;

                case 3:
                    myholder.badge.setBackgroundColor(context.getResources().getColor(R.color.purple));

                    break;
            }

            // Reached only after the colour is set, so a failed colour lookup skips setting this
            // listener.
            myholder.card.setOnClickListener(new StatsClickListener(this, stat));
        } catch (Exception e) {

        }
    }

}
