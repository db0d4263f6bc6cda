/*
 * Lists player predictions, each row showing the player's name with a form icon at its start, a
 * description below it, and a background that alternates with the dark-mode preference. Binding
 * maps the player_form string to one of four icons, then sets the two texts and the row color.
 * Each holder caches its views once.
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

import liveline.ipl2021.GenzaiApiModel.PlayerPrediction;
import liveline.ipl2021.R;

public final class PlayerPredictionAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<PlayerPrediction> players;
  
  public PlayerPredictionAdapter(Context context, ArrayList<PlayerPrediction> players) {
    this.context = context;
    this.players = players;
  }
  
  @Override
  public final int getItemCount() {
    return this.players.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PlayerPredictionHolder holder = (PlayerPredictionHolder) viewHolder;
    TextView textView = holder.playerName;
    // player_form is compared as a string: 4, 3 and 2 pick the hotpicks, xfactorpicks and
    // riskpicks drawables, and any other value, such as 1 or 5, falls back to commonpicks. Every
    // branch sets the left drawable, so a recycled row never keeps the previous player's icon.
    if (players.get(position).player_form.equals("4")) {
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hotpicks, 0, 0, 0);
    } else if (players.get(position).player_form.equals("3")) {
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xfactorpicks, 0, 0, 0);
    } else if (players.get(position).player_form.equals("2")) {
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.riskpicks, 0, 0, 0);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commonpicks, 0, 0, 0);
    } 
    // The name goes into the same view that carries the form icon.
    textView.setText(players.get(position).player_name);
    String description = players.get(position).player_description;
    holder.statusText.setText(description);
    Context context = this.context;
    // Uses the same parity rule as the other list adapters: in dark mode, position 0 uses card_bg
    // and position 1 uses change.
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
    return new PlayerPredictionHolder(LayoutInflater.from(this.context).inflate(R.layout.sample_player_prediction, parent, false));
  }
  
  /**
   * Static holder caching the description view, the name view (found under team1Name) and the row
   * layout.
   */
  public static final class PlayerPredictionHolder extends RecyclerView.ViewHolder {
    public final TextView statusText;
    
    public final TextView playerName;
    
    public final ConstraintLayout layout;
    
    public PlayerPredictionHolder(View view) {
      super(view);
      this.statusText = (TextView)view.findViewById(R.id.statusText);
      this.playerName = (TextView)view.findViewById(R.id.team1Name);
      this.layout = (ConstraintLayout)view.findViewById(R.id.layout);
    }
  }
}
