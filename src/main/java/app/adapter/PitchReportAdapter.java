/*
 * Shows each pitch report string as one text row on a card whose background alternates by position
 * and follows the dark-mode preference. Binding sets the report text and then the card color. Each
 * holder finds its text view and layout once when it is created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;

public final class PitchReportAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<String> pitchReports;
  
  public PitchReportAdapter(Context context, ArrayList<String> pitchReports) {
    this.context = context;
    this.pitchReports = pitchReports;
  }
  
  /**
   * One row per report; an empty list shows nothing.
   */
  @Override
  public final int getItemCount() {
    return this.pitchReports.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PitchReportHolder holder = (PitchReportHolder) viewHolder;
    String report = this.pitchReports.get(position);
    holder.reportText.setText(report);
    Context context = this.context;
    // The DarkMode preference is read on each bind, so a theme change applies to rows as they are
    // rebound. Even positions take the first color of the active pair and odd positions the
    // second; for example, position 3 in light mode gets bluish2.
    if (context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE).getBoolean("isDarkMode", false)) {
      if (position % 2 == 0) {
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.card_bg));
      } else {
        holder.layout.setBackgroundColor(context.getResources().getColor(R.color.change));
      } 
    } else if (position % 2 == 0) {
      holder.layout.setBackgroundColor(context.getResources().getColor(R.color.bluish));
    } else {
      holder.layout.setBackgroundColor(context.getResources().getColor(R.color.bluish2));
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PitchReportHolder(LayoutInflater.from(this.context).inflate(R.layout.sample_pitch_report, parent, false));
  }
  
  /**
   * Static holder; the report text view is found under the team1Name id.
   */
  public static final class PitchReportHolder extends RecyclerView.ViewHolder {
    public final TextView reportText;
    
    public final ConstraintLayout layout;
    
    public PitchReportHolder(View view) {
      super(view);
      this.reportText = (TextView)view.findViewById(R.id.team1Name);
      this.layout = (ConstraintLayout)view.findViewById(R.id.layout);
    }
  }
}
