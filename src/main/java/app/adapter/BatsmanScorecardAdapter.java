/*
 * Binds each entry of an inning's batsman list to one scorecard row inflated from the batsmen row
 * layout. onBindViewHolder reads the InningBatsman at that position and writes its name, runs,
 * balls, sixes, fours, dismissal text and strike rate into the holder's cached views. Each holder
 * looks up its views once when created, so binding only sets text and the divider's visibility.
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

public final class BatsmanScorecardAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<InningBatsman> batsmen;
  
  public BatsmanScorecardAdapter(Context context, ArrayList<InningBatsman> batsmen) {
    this.context = context;
    this.batsmen = batsmen;
  }
  
  /**
   * One row per batsman, with no cap on the row count; an empty list shows no rows.
   */
  @Override
  public final int getItemCount() {
    return this.batsmen.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BatsmanScorecardHolder holder = (BatsmanScorecardHolder) viewHolder;
    // Any exception while reading the entry or setting a view is logged at debug level and
    // swallowed. The row then keeps whatever the recycled holder showed before the failing step.
    try {
      InningBatsman inningBatsman = this.batsmen.get(position);
      // A null player or dismissalText leaves its view empty.
      holder.batsmanName.setText(inningBatsman.player == null ? "" : inningBatsman.player.name);
      holder.runsText.setText(String.valueOf(inningBatsman.getRuns()));
      holder.ballsText.setText(String.valueOf(inningBatsman.balls));
      holder.sixesText.setText(String.valueOf(inningBatsman.getSixes()));
      holder.foursText.setText(String.valueOf(inningBatsman.getFours()));
      holder.outText.setText(inningBatsman.dismissalText == null ? "" : inningBatsman.dismissalText.longText);
      holder.strikeRateText.setText(String.valueOf(inningBatsman.strikerate));
      // The divider is set in both branches because holders are recycled: a row that was once last
      // and is later reused mid-list must get its divider back. With 11 batsmen, only position 10
      // hides it.
      if (position == this.batsmen.size() - 1)
        holder.divider.setVisibility(View.GONE); 
      else holder.divider.setVisibility(View.VISIBLE);
    } catch (Exception exception) {
      Log.d("jordan", exception.getLocalizedMessage());
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BatsmanScorecardHolder(LayoutInflater.from(this.context).inflate(R.layout.sample_scorecard_batsmen, parent, false));
  }
  
  /**
   * Holds the seven text views and the divider of one row, each found once per inflated view.
   */
  public final class BatsmanScorecardHolder extends RecyclerView.ViewHolder {
    public final TextView batsmanName;
    
    public final TextView runsText;
    
    public final TextView ballsText;
    
    public final TextView foursText;
    
    public final TextView sixesText;
    
    public final TextView outText;
    
    public final TextView strikeRateText;
    
    public final View divider;
    
    public BatsmanScorecardHolder(View view) {
      super(view);
      this.batsmanName = (TextView)view.findViewById(R.id.batsManName);
      this.runsText = (TextView)view.findViewById(R.id.runsScored);
      this.ballsText = (TextView)view.findViewById(R.id.ballFaced);
      this.foursText = (TextView)view.findViewById(R.id.noOfFours);
      this.sixesText = (TextView)view.findViewById(R.id.noOfSixes);
      this.outText = (TextView)view.findViewById(R.id.outStatus);
      this.strikeRateText = (TextView)view.findViewById(R.id.strikeRate);
      this.divider = view.findViewById(R.id.view);
    }
  }
}
