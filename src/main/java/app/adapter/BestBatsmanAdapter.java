/*
 * Shows at most the first three batsmen of the given list as compact rows with name, runs, balls
 * and strike rate. getItemCount caps the row count, and onBindViewHolder hides the divider under
 * the last row shown. Each holder caches its four text views and divider when it is created.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBatsman;

public final class BestBatsmanAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<InningBatsman> batsmen;
  
  public BestBatsmanAdapter(Context context, ArrayList<InningBatsman> batsmen) {
    this.context = context;
    this.batsmen = batsmen;
  }
  
  /**
   * With 5 batsmen this gives 3 rows, with 2 it gives 2, and an empty list gives none.
   */
  @Override
  public final int getItemCount() {
    return Math.min(this.batsmen.size(), 3);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BestBatsmanHolder holder = (BestBatsmanHolder) viewHolder;
    // Errors such as a null player are logged at debug level, and the row keeps only what was
    // bound before the error.
    try {
      InningBatsman inningBatsman = this.batsmen.get(position);
      holder.batsmanName.setText(inningBatsman.player.name);
      holder.runsText.setText(String.valueOf(inningBatsman.getRuns()));
      holder.ballsText.setText(String.valueOf(inningBatsman.balls));
      holder.strikeRateText.setText(String.valueOf(inningBatsman.strikerate));
      // Position 2 is the last row shown when the list has three or more entries, and size - 1
      // covers shorter lists. For example, with two batsmen, position 1 loses its divider.
      if (position == this.batsmen.size() - 1 || position == 2)
        holder.divider.setVisibility(View.INVISIBLE); 
    } catch (Exception exception) {
      Log.d("jordan", exception.getLocalizedMessage());
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BestBatsmanHolder(LayoutInflater.from(this.context).inflate(R.layout.best_batsman_sample, parent, false));
  }
  
  public final class BestBatsmanHolder extends RecyclerView.ViewHolder {
    public final TextView batsmanName;
    
    public final TextView runsText;
    
    public final TextView ballsText;
    
    public final TextView strikeRateText;
    
    public final View divider;
    
    public BestBatsmanHolder(View view) {
      super(view);
      this.batsmanName = (TextView)view.findViewById(R.id.batsManName);
      this.runsText = (TextView)view.findViewById(R.id.runsScored);
      this.ballsText = (TextView)view.findViewById(R.id.ballFaced);
      this.strikeRateText = (TextView)view.findViewById(R.id.strikeRate);
      this.divider = view.findViewById(R.id.view);
    }
  }
}
