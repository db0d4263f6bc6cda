/*
 * Shows at most the first three bowlers of a list as rows of name, overs, runs conceded and
 * wickets. getItemCount caps the row count, binding reads each InningBowler by position, and the
 * divider under the final visible row is hidden. Each holder finds its views once when it is
 * created.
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
import java.util.List;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBowler;

public final class BestBowlerAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final List<InningBowler> bowlers;
  
  /**
   * Takes an ArrayList but keeps it as a List, since only size and get are called on it.
   */
  public BestBowlerAdapter(Context context, ArrayList<InningBowler> bowlers) {
    this.context = context;
    this.bowlers = bowlers;
  }
  
  @Override
  public final int getItemCount() {
    // For example, 7 bowlers yield 3 rows and 1 bowler yields 1.
    return Math.min(this.bowlers.size(), 3);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BestBowlerHolder holder = (BestBowlerHolder) viewHolder;
    // Exceptions during binding are logged at debug level and swallowed, leaving the row partly
    // set.
    try {
      InningBowler inningBowler = this.bowlers.get(position);
      holder.bowlerName.setText(inningBowler.player.name);
      holder.oversText.setText(String.valueOf(inningBowler.overs));
      holder.runsText.setText(String.valueOf(inningBowler.conceded));
      holder.wicketsText.setText(String.valueOf(inningBowler.wickets));
      // The final shown row is position 2 when there are at least three bowlers, and size - 1
      // otherwise. With two bowlers, position 1 hides its divider.
      if (position == this.bowlers.size() - 1 || position == 2)
        holder.divider.setVisibility(View.INVISIBLE); 
    } catch (Exception exception) {
      Log.d("jordan", exception.getLocalizedMessage());
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BestBowlerHolder(LayoutInflater.from(this.context).inflate(R.layout.best_bowler_sample, parent, false));
  }
  
  public final class BestBowlerHolder extends RecyclerView.ViewHolder {
    public final TextView bowlerName;
    
    public final TextView oversText;
    
    public final TextView runsText;
    
    public final TextView wicketsText;
    
    public final View divider;
    
    public BestBowlerHolder(View view) {
      super(view);
      this.bowlerName = (TextView)view.findViewById(R.id.bowlerName);
      this.oversText = (TextView)view.findViewById(R.id.oversBowled);
      this.runsText = (TextView)view.findViewById(R.id.runsConceded);
      this.wicketsText = (TextView)view.findViewById(R.id.wicketsTaken);
      this.divider = view.findViewById(R.id.view);
    }
  }
}
