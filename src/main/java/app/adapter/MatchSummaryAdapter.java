/*
 * Lists up to five matches as cards showing both team abbreviations, the start day, the local
 * start time and the two team logos. Binding parses each match's UTC start time twice, once for a
 * day label and once for a clock time. It then picks an alternating card color from the dark-mode
 * preference and loads both logos through Picasso. Tapping a card passes this adapter and the
 * match to a MatchSummaryClickListener.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;
import com.squareup.picasso.Picasso;

public final class MatchSummaryAdapter extends RecyclerView.Adapter {
  public final Context context;
  
  public final ArrayList<Match> matches;
  
  public MatchSummaryAdapter(Context context, ArrayList<Match> matches) {
    this.context = context;
    this.matches = matches;
  }
  
  @Override
  public final int getItemCount() {
    // Caps the list at five cards; fewer matches give one card each.
    return Math.min(this.matches.size(), 5);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MatchSummaryHolder holder = (MatchSummaryHolder) viewHolder;
    String timeText = "";
    Match match = this.matches.get(position);
    // Reads teams at index 0 and index 1, so every match is expected to list at least two teams.
    String team1Abbreviation = match.teams.get(0).team.abbreviation;
    holder.team1Name.setText(team1Abbreviation);
    String team2Abbreviation = match.teams.get(1).team.abbreviation;
    holder.team2Name.setText(team2Abbreviation);
    String startTime = match.startTime;
    String dateText;
    try {
      // The pattern reads an ISO-8601 string with milliseconds and a literal Z as UTC. The output
      // gives the weekday, day and short month, followed by a space, in the device's default time
      // zone.
      DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date date = inputFormat.parse(startTime);
      DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM ");
      outputFormat.setTimeZone(TimeZone.getDefault());
      dateText = outputFormat.format(date);
    } catch (Exception exception) {
      exception.printStackTrace();
      Log.d("jordan", exception.getLocalizedMessage());
      // Any parse failure, including a null start time, leaves the day label empty.
      dateText = "";
    } 
    holder.statusText.setText(dateText);
    String startTimeForClock = match.startTime;
    try {
      DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date date = inputFormat.parse(startTimeForClock);
      // For an input ending in T14:00:00.000Z on a device whose default zone is UTC, this gives
      // 02:00 PM in an English locale.
      DateFormat outputFormat = new SimpleDateFormat("hh:mm aa");
      outputFormat.setTimeZone(TimeZone.getDefault());
      timeText = outputFormat.format(date);
    } catch (Exception exception) {
      // On failure, timeText keeps its empty starting value.
      exception.printStackTrace();
      Log.d("jordan", exception.getLocalizedMessage());
    } 
    holder.timeText.setText(timeText);
    holder.cardLayout.setOnClickListener(new MatchSummaryClickListener(this, match));
    Context context = this.context;
    // The DarkMode preference is read on every bind. Even positions get the first color of the
    // active pair and odd positions the second, so neighboring cards alternate in either theme.
    if (context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE).getBoolean("isDarkMode", false)) {
      if (position % 2 == 0) {
        holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.card_bg));
      } else {
        holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.change));
      } 
    } else if (position % 2 == 0) {
      holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish));
    } else {
      holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish2));
    } 
    try {
      // A team without an image gets a fixed fallback logo. Otherwise the image url is appended to
      // a fixed image-service prefix.
      if (match.teams.get(0).team.image == null) {
        Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(holder.team1Logo);
      } else {
        Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(0).team.image.url).into(holder.team1Logo);
      } 
    } catch (Exception exception) {
      // Returning here means the second team's logo is not requested for this bind when the first
      // one throws.
      Log.d("error", exception.getLocalizedMessage());
      return;
    } 
    try {
      if (match.teams.get(1).team.image == null) {
        Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(holder.team2Logo);
        return;
      } 
      // Both branches return right after starting the load; the catch only logs.
      Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + match.teams.get(1).team.image.url).into(holder.team2Logo);
      return;
    } catch (Exception exception) {
      Log.d("error", exception.getLocalizedMessage());
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MatchSummaryHolder(LayoutInflater.from(this.context).inflate(R.layout.sample_series_team, parent, false));
  }
  
  /**
   * Static holder caching the two logos, the two names, the day label, the card layout and the
   * time label.
   */
  public static final class MatchSummaryHolder extends RecyclerView.ViewHolder {
    public final ImageView team1Logo;
    
    public final ImageView team2Logo;
    
    public final TextView team1Name;
    
    public final TextView team2Name;
    
    public final TextView statusText;
    
    public final ConstraintLayout cardLayout;
    
    public final TextView timeText;
    
    public MatchSummaryHolder(View view) {
      super(view);
      this.team1Logo = (ImageView)view.findViewById(R.id.team1Img);
      this.team2Logo = (ImageView)view.findViewById(R.id.team2Img);
      this.team1Name = (TextView)view.findViewById(R.id.team1Name);
      this.team2Name = (TextView)view.findViewById(R.id.team2Name);
      this.statusText = (TextView)view.findViewById(R.id.statusText);
      this.cardLayout = (ConstraintLayout)view.findViewById(R.id.layout);
      this.timeText = (TextView)view.findViewById(R.id.time);
    }
  }
}
