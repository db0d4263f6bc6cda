/*
 * Lists player stats with banner ad rows mixed in, so adapter positions and list indexes differ.
 * getItemCount adds the ad rows, and getItemViewType marks every ninth position as an ad.
 * onCreateViewHolder inflates a stat row or an ad row by type, and onBindViewHolder maps stat
 * positions back to list indexes or builds a fresh banner. The activity passed in is the context
 * for inflation, preferences and ad views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.StatsShowActivity;
import liveline.ipl2021.models.StatModel;

import ads.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public final class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  
  public final ArrayList<StatModel> statModels;
  
  /**
   * Accepts only the stats activity, which is kept as the context.
   */
  public StatsAdapter(StatsShowActivity activity, ArrayList<StatModel> statModels) {
    this.context = activity;
    this.statModels = statModels;
  }
  
  @Override
  public final int getItemCount() {
    if (this.statModels.size() > 0) {
      int size = this.statModels.size();
      // Adds one ad row after every eight stats, using integer division. For example, 17 stats
      // give 19 rows, with ads at positions 8 and 17.
      return size / 8 + size;
    } 
    return this.statModels.size();
  }
  
  // Every ninth row is a banner ad.
  @Override
  public final int getItemViewType(int position) {
    // Type 1 is an ad row and type 0 a stat row; positions 8, 17, 26 and so on are ads.
    return ((position + 1) % 9 == 0) ? 1 : 0;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    int viewType = viewHolder.getItemViewType();
    if (viewType == 0) {
      // Subtracts the ad rows above this position to get the list index. Position 10 has one ad
      // row above it, so it shows statModels entry 9.
      position -= position / 9;
      PlayerStatHolder playerStatHolder = (PlayerStatHolder)viewHolder;
      StatModel statModel = this.statModels.get(position);
      String playerName = statModel.getPlayerName();
      playerStatHolder.playerName.setText(playerName);
      playerStatHolder.statsText.setText(statModel.getStat());
      playerStatHolder.matchesText.setText(statModel.getMatches());
      // fit() scales the loaded image to the ImageView's bounds.
      Picasso.get().load(statModel.getImage()).fit().into(playerStatHolder.playerImage);
    } else if (viewType == 1) {
      BannerAdHolder bannerAdHolder = (BannerAdHolder)viewHolder;
      Context context = StatsAdapter.this.context;
      // The ad unit id comes from the ADS preferences under bannerAd, with an empty default when
      // it is missing.
      String adUnitId = context.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
      LinearLayout adContainer = bannerAdHolder.adContainer;
      // Clearing the container first keeps a recycled ad row from holding more than one banner.
      adContainer.removeAllViews();
      AdView adView = new AdView(context);
      adView.setAdSize(AdSize.BANNER);
      adView.setAdUnitId(adUnitId);
      adContainer.addView(adView);
      adView.loadAd(new AdRequest.Builder().build());
      // The listener is attached after loadAd is called and is given the container holding the ad.
      adView.setAdListener(new BannerAdListener(adContainer));
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    // Any view type other than 0 or 1 returns null, though getItemViewType only produces those
    // two.
    return (viewType == 0) ? new PlayerStatHolder(layoutInflater.inflate(R.layout.stats_sample, parent, false)) : ((viewType == 1) ? new BannerAdHolder(layoutInflater.inflate(R.layout.banner_ads_layout, parent, false)) : null);
  }
  
  /**
   * Holds the LinearLayout that receives each newly built AdView.
   */
  public final class BannerAdHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adContainer;
    
    public BannerAdHolder(View view) {
      super(view);
      this.adContainer = (LinearLayout)view.findViewById(R.id.view3);
    }
  }
  
  /**
   * Holds the image, name, stat and match-count views of one stat row.
   */
  public final class PlayerStatHolder extends RecyclerView.ViewHolder {
    public final ImageView playerImage;
    
    public final TextView playerName;
    
    public final TextView statsText;
    
    public final TextView matchesText;
    
    public PlayerStatHolder(View view) {
      super(view);
      this.playerImage = (ImageView)view.findViewById(R.id.playerImg);
      this.playerName = (TextView)view.findViewById(R.id.playerName);
      this.statsText = (TextView)view.findViewById(R.id.stats);
      this.matchesText = (TextView)view.findViewById(R.id.noOfMatches);
    }
  }
}
