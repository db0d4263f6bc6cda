/*
 * Lists every series it is given as a card with its date and tournament name. Tapping a card
 * starts the series screen through SeriesClickListener, which reads this adapter's context.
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
import liveline.ipl2021.activity.TrendingSeries;

public final class TrendingSeriesAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final ArrayList<Data> series;

    /**
     * Only a TrendingSeries can be passed as the context, and it is used both to inflate rows and
     * to start the series screen.
     */
    public TrendingSeriesAdapter(TrendingSeries context, ArrayList series) {
        this.context = context;
        this.series = series;
    }

    public static final class TrendingSeriesViewHolder extends RecyclerView.ViewHolder {
        public final TextView seriesName;
        public final TextView date;
        public final CardView card;

        public TrendingSeriesViewHolder(@NonNull View itemView) {
            super(itemView);

            seriesName = itemView.findViewById(R.id.series);
            date = itemView.findViewById(R.id.date);
            card = itemView.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.series_sample, parent, false);
        return new TrendingSeriesViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Unlike the recent-series list, the row count here is not capped.
        return this.series.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TrendingSeriesViewHolder myholder = (TrendingSeriesViewHolder) holder;
        // Each element must be a Data. The date is shown as stored, and the tournament name
        // becomes the card title.
        Data serie = this.series.get(position);
        String datestr =
                serie.date;
        myholder.date.setText(datestr);
        myholder.seriesName.setText(serie.tournament);
        myholder.card.setOnClickListener(new SeriesClickListener(this, serie));
    }
}
