/*
 * Renders each recent ball as one chip in an over timeline, with a marker card after the ball that
 * completes an over. Binding chooses the chip's text, background and text color from the ball's
 * wicket, boundary and extras flags, then shows or hides the end-of-over card. Any exception is
 * shown to the user as a short toast.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.RecentBall;

public final class OverTimelineAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<RecentBall> balls;
  
  public OverTimelineAdapter(Context context, ArrayList<RecentBall> balls) {
    this.context = context;
    this.balls = balls;
  }
  
  @Override
  public final int getItemCount() {
    return this.balls.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    OverTimelineHolder holder = (OverTimelineHolder) viewHolder;
    Context context = this.context;
    TextView overText = holder.overText;
    View overCard = holder.overCard;
    try {
      RecentBall recentBall = this.balls.get(position);
      // Wickets take precedence: a wicket ball shows W whatever its runs or extras.
      if (recentBall.isWicket) {
        overText.setText("W");
        overText.setBackgroundResource(R.drawable.wicket_bg);
        overText.setTextColor(context.getResources().getColor(R.color.white));
      } else if (recentBall.isFour || recentBall.isSix) {
        // Fours and sixes show totalRuns, for example 4 or 6, on the boundary background.
        overText.setText(String.valueOf(recentBall.totalRuns));
        overText.setBackgroundResource(R.drawable.boundry_bg);
        overText.setTextColor(context.getResources().getColor(R.color.white));
      } else {
        // Other balls show total runs with a suffix for extras, and a wide is checked before a
        // no-ball. A wide with totalRuns 1 shows 1w, a no-ball with totalRuns 5 shows 5nb, and a
        // dot ball shows 0.
        if (recentBall.wides != 0) {
          overText.setText(recentBall.totalRuns + "w");
        } else if (recentBall.noballs != 0) {
          overText.setText(recentBall.totalRuns + "nb");
        } else {
          overText.setText(String.valueOf(recentBall.totalRuns));
        } 
        // Background and text color are reset here because a recycled holder may still carry
        // wicket or boundary styling.
        overText.setBackgroundColor(Color.WHITE);
        overText.setTextColor(Color.BLACK);
      } 
      // The end-of-over marker follows a legal sixth delivery.
      if (recentBall.wides == 0 && recentBall.noballs == 0 && String.valueOf(recentBall.oversActual).endsWith("6")) {
        // oversActual is compared as text: a ball recorded as 3.6 ends with 6 and shows the card,
        // while 3.5 hides it.
        overCard.setVisibility(View.VISIBLE);
      } else {
        overCard.setVisibility(View.GONE);
      } 
    } catch (Exception exception) {
      Toast.makeText(context, exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new OverTimelineHolder(LayoutInflater.from(this.context).inflate(R.layout.overs_timeline_sample, parent, false));
  }
  
  public final class OverTimelineHolder extends RecyclerView.ViewHolder {
    public final TextView overText;
    
    public final CardView overCard;
    
    public OverTimelineHolder(View view) {
      super(view);
      this.overText = (TextView)view.findViewById(R.id.overTimelineText);
      this.overCard = (CardView)view.findViewById(R.id.endOfOverCard);
    }
  }
}
