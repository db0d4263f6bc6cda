/*
 * Shows up to three series from the list given to the constructor, each as a card with its date
 * and tournament name. Tapping a card starts the series screen through RecentSeriesClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.GenzaiApiModel.Data;
import liveline.ipl2021.R;

public final class RecentSeriesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Data> series;

    /**
     * Static because it needs nothing from the adapter; it caches the three views of one row.
     */
    public static final class RecentSeriesViewHolder extends RecyclerView.ViewHolder {
        public final TextView seriesName;
        public final TextView date;
        public final CardView card;

        public RecentSeriesViewHolder(@NonNull View itemView) {
            super(itemView);

            seriesName = itemView.findViewById(R.id.series);
            date = itemView.findViewById(R.id.date);
            card = itemView.findViewById(R.id.cardView);
        }
    }

    public RecentSeriesAdapter(Context context, ArrayList<Data> series) {
        this.context = context;
        this.series = series;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.series_sample, parent, false);
        return new RecentSeriesViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: a list of five shows its first three, and a list of two shows
        // both. Positions passed to onBindViewHolder therefore stay below three.
        return Math.min(this.series.size(), 3);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecentSeriesViewHolder myholder = (RecentSeriesViewHolder) holder;
        Data serie = series.get(position);
        // The date string is shown exactly as stored in Data, without parsing or formatting.
        String datestr =
                serie.date;
        myholder.date.setText(datestr);
        myholder.seriesName.setText(serie.tournament);
        myholder.card.setOnClickListener(new RecentSeriesClickListener(this, serie));

    }

}
