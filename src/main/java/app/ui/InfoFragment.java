/*
 * Shows a match's information screen from data that arrives in two asynchronous loads started in
 * onCreateView, using the matchId and seriesId extras of the hosting activity's intent. The score
 * listener fills the team names, match title, series, venue, local start date and time, team
 * images, the head-to-head list and the top batsmen and bowlers cards. The records listener looks
 * for a visible record named after the match or series, stores its url in liveLink and reveals the
 * live section. Tapping the live button shows a Unity Ads interstitial, and the show listener then
 * opens liveLink. Google ads load only when an "adBool" preference is true.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;

import app.adapter.BatsmanAdapter;
import app.adapter.TopBowlerAdapter;
import app.adapter.RecentMatchesAdapter;
import app.ads.AdLoader;
import listener.LiveScoreListener;
import app.listener.RecordsListener;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.WebActivityFromInfo;
import liveline.ipl2021.activity.YtPlayerActivity;
import liveline.ipl2021.airtable.Root;
import liveline.ipl2021.espnapi.BestBatsman;
import liveline.ipl2021.espnapi.BestBowler;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.miscellaneous.AirtableClient;
import liveline.ipl2021.miscellaneous.CricinfoClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * View references are bound in onCreateView, while the listener fields are created with the
 * instance; the listeners capture this fragment and write back into its views and into homeTeamId,
 * awayTeamId and liveLink.
 */
public class InfoFragment extends Fragment {

    /**
     * Turns a match start time into the local date and local time strings shown in the date and
     * time views.
     */
    private com.google.android.gms.internal.ads.StartTimeHelper dateFormatter;
    /**
     * Default for absent intent extras, and the value both team ids keep until scores load.
     */
    private final static int UNSET = 0;
    // HomeSquadClickListener and AwaySquadClickListener read the team names.
    TextView homeTeamView, awayTeamView;
    private TextView seriesNameView, matchNameView, matchDateView, matchTimeView, venueView;
    private RecyclerView headToHeadRecycler, batsmanRecycler, bowlerRecycler;
    private CricinfoClient scoreFetcher;
    private ImageView homeSquadImage, awaySquadImage;
    private LinearLayout headToHeadLayout, liveLayout;
    private CardView topBatsmanCard, topBowlerCard;
    /**
     * Set from the first and second teams of the loaded score, and still UNSET (0) until
     * onLiveScoreLoaded gets that far.
     */
    public int homeTeamId = UNSET, awayTeamId = UNSET;
    /**
     * Match and series ids as decimal strings for comparison with record names; for example a
     * matchId extra of 1234 becomes "1234".
     */
    private String matchIdText, seriesIdText;
    private TextView liveButton;
    /**
     * Empty until a matching visible record is found; the markers "inside" and "youtube" in it
     * decide how the show listener opens it.
     */
    private String liveLink = "";
    private FrameLayout adContainer;

    /**
     * The interstitial placement is loaded after initialization and shown from the live button.
     */
    private final String unityGameId = "YOUR_UNITY_GAME_ID", interstitialPlacementId = "Interstitial_Android";
    private final Boolean testMode = false;

    /**
     * Created with the fragment, so each onCreateView call starts a new records fetch on the same
     * client.
     */
    private final AirtableClient recordsLoader = new AirtableClient();


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public InfoFragment() {

    }

    /**
     * Field initializers run before any method, so initListener, showListener, scoreListener and
     * recordsListener all exist when they are passed out here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View information = inflater.inflate(R.layout.fragment_info, container, false);
        homeTeamView = information.findViewById(R.id.homeTeam);
        awayTeamView = information.findViewById(R.id.awayTeam);
        seriesNameView = information.findViewById(R.id.seriesName);
        matchNameView = information.findViewById(R.id.matchName);
        homeSquadImage = information.findViewById(R.id.squadHomeImg);
        awaySquadImage = information.findViewById(R.id.squadAwayImg);
        matchDateView = information.findViewById(R.id.matchDate);
        matchTimeView = information.findViewById(R.id.matchTime);
        venueView = information.findViewById(R.id.venue);

        // A new client for each view creation; its result arrives through scoreListener.
        scoreFetcher = new CricinfoClient();
        dateFormatter = new com.google.android.gms.internal.ads.StartTimeHelper();
        headToHeadRecycler = information.findViewById(R.id.headToHeadRecycler);
        headToHeadLayout = information.findViewById(R.id.headToHeadLayout);
        batsmanRecycler = information.findViewById(R.id.batsmanRecycler);
        bowlerRecycler = information.findViewById(R.id.bowlerRecycler);
        topBatsmanCard = information.findViewById(R.id.topBatsman);
        topBowlerCard = information.findViewById(R.id.topBowler);
        liveLayout = information.findViewById(R.id.liveLayout);
        liveButton = information.findViewById(R.id.liveBtn);

        // The ad container sits inside the constraint view, so it is looked up there.
        View constraint = information.findViewById(R.id.constraint);
        adContainer = constraint.findViewById(R.id.adLayout);

        // When initialization completes, initListener loads the interstitial placement.
        UnityAds.initialize(getContext(), unityGameId, testMode, initListener);

        // Prefixing "" turns the int extra into a string, so a missing extra gives "0".
        matchIdText = "" + getActivity().getIntent().getIntExtra("matchId", UNSET);
        // A missing seriesId extra gives a fixed fallback id in this string form.
        seriesIdText = "" + getActivity().getIntent().getIntExtra("seriesId", 1345038);

        // recordsListener compares record names with matchIdText and seriesIdText, so those two
        // are set before this fetch starts.
        recordsLoader.fetchRecords(recordsListener);

        // Reads the same extras again as ints, and missing ones pass UNSET (0).
        scoreFetcher.loadLiveScore(scoreListener, getActivity().getIntent().getIntExtra("seriesId", UNSET), getActivity().getIntent().getIntExtra("matchId", UNSET));

        // Any exception from reading preferences or loading ads is printed and skipped, so the
        // view is still returned with its click handlers.
        try {
            // Google ads load only when the private "ADS" preferences hold adBool as true, and the
            // default is false.
            if (getActivity().getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("adBool", false)) {
                AdRequest ad = new AdRequest.Builder().build();
                // MatchStatsCallback gets this fragment along with the interstitial load result.
                InterstitialAd.load(getContext(), getResources().getString(R.string.interstial_ad_unit), ad, new MatchStatsCallback(this));
                // Loads a separate ad into adContainer.
                new AdLoader(getActivity(), adContainer).load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        homeTeamView.setOnClickListener(new HomeSquadClickListener(this));
        awayTeamView.setOnClickListener(new AwaySquadClickListener(this));
        liveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity for UnityAds.show, and the outcome reaches
                // showListener, which opens liveLink.
                UnityAds.show((Activity) getContext(), interstitialPlacementId,
                        new UnityAdsShowOptions(), showListener);
            }
        });

        return information;
    }

    /**
     * One listener shared by every load started from initListener.
     */
    private final AdLoadListener loadListener = new AdLoadListener();

    /**
     * The placement loads only after initialization succeeds.
     */
    private final IUnityAdsInitializationListener initListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(interstitialPlacementId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

        }

    };


    private final IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error,
                                          String message) {
            // The live link opens here, and after an ad shown to its end (the complete callback
            // below).
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            // Open the live link directly: in-app web view, YouTube player or an external viewer
            if (liveLink.contains("inside")) {
                // Checked first: a link containing "inside" anywhere has every "inside" removed
                // and opens in WebActivityFromInfo under the webLink extra.
                Intent intent = new Intent(getContext(), WebActivityFromInfo.class);
                intent.putExtra("webLink", liveLink.replace("inside", ""));
                startActivity(intent);
            } else if (liveLink.contains("youtube")) {
                // Otherwise every "youtube" substring is removed and the rest goes to
                // YtPlayerActivity under the link extra.
                Intent intent = new Intent(getContext(), YtPlayerActivity.class);
                intent.putExtra("link", liveLink.replace("youtube", ""));
                startActivity(intent);
            } else {
                // Any other value, an empty liveLink included, is parsed as a Uri and handed to a
                // view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(liveLink)));
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            // The error passed on is null, so the log line prints "[null]" before "shown to its
            // end".
            onUnityAdsShowFailure(placementId, null, "shown to its end");
        }
    };


    private final LiveScoreListener scoreListener = new LiveScoreListener() {
        // Views fill in order, and any exception, such as fewer than two teams or a missing field,
        // stops filling at that point and is logged, so later views keep their previous state.
        @Override
        public void onLiveScoreLoaded(LiveScoreContentModel liveScoreContent) {
            try {
                homeTeamView.setText(liveScoreContent.match.teams.get(0).team.name + "'s Squad");
                awayTeamView.setText(liveScoreContent.match.teams.get(1).team.name + "'s Squad");
                matchNameView.setText(liveScoreContent.match.title);
                seriesNameView.setText(liveScoreContent.match.series.longName);
                venueView.setText(liveScoreContent.match.ground.longName);
                // Index 0 is treated as home and index 1 as away, matching the name views above.
                homeTeamId = liveScoreContent.match.teams.get(0).team.id;
                awayTeamId = liveScoreContent.match.teams.get(1).team.id;
                // Date and time both come from startTime, and the time gets the suffix "(Your
                // Time)".
                matchDateView.setText(dateFormatter.localDate(liveScoreContent.match.startTime));
                matchTimeView.setText(dateFormatter.localTime(liveScoreContent.match.startTime) + "(Your Time)");
                // A team without an image gets a fixed placeholder image; otherwise the image url
                // path is appended to the CDN prefix.
                if (liveScoreContent.match.teams.get(0).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(homeSquadImage);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + liveScoreContent.match.teams.get(0).team.image.url)
                            .into(homeSquadImage);
                }
                if (liveScoreContent.match.teams.get(1).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(awaySquadImage);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + liveScoreContent.match.teams.get(1).team.image.url)
                            .into(awaySquadImage);
                }
                // The head-to-head section shows only when the model has that block, and it is
                // hidden otherwise.
                if (liveScoreContent.content.headToHead != null) {
                    headToHeadRecycler.setAdapter(new RecentMatchesAdapter(getContext(), liveScoreContent.content.headToHead.matches));
                    headToHeadRecycler.setHasFixedSize(true);
                    headToHeadRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    headToHeadLayout.setVisibility(View.VISIBLE);
                } else headToHeadLayout.setVisibility(View.GONE);
                // Gathers best batsmen and bowlers from both teams and skips null lists; for
                // example 2 batsmen from one team and none from the other give a list of 2 and
                // show the batsman card.
                ArrayList<BestBatsman> topBatsmen = new ArrayList<>();
                ArrayList<BestBowler> topBowler = new ArrayList<>();
                if (liveScoreContent.content.matchPlayers.teamPlayers.get(0).bestBatsmen != null)
                    topBatsmen.addAll(liveScoreContent.content.matchPlayers.teamPlayers.get(0).bestBatsmen);
                if (liveScoreContent.content.matchPlayers.teamPlayers.get(1).bestBatsmen != null)
                    topBatsmen.addAll(liveScoreContent.content.matchPlayers.teamPlayers.get(1).bestBatsmen);
                if (liveScoreContent.content.matchPlayers.teamPlayers.get(0).bestBowlers != null)
                    topBowler.addAll(liveScoreContent.content.matchPlayers.teamPlayers.get(0).bestBowlers);
                if (liveScoreContent.content.matchPlayers.teamPlayers.get(1).bestBowlers != null)
                    topBowler.addAll(liveScoreContent.content.matchPlayers.teamPlayers.get(1).bestBowlers);
                // Cards are only ever made visible here and never hidden, so an empty list leaves
                // a card in its layout state.
                if (topBatsmen.size() > 0) {
                    batsmanRecycler.setAdapter(new BatsmanAdapter(getContext(), topBatsmen));
                    batsmanRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    batsmanRecycler.setHasFixedSize(true);
                    topBatsmanCard.setVisibility(View.VISIBLE);
                }
                if (topBowler.size() > 0) {
                    bowlerRecycler.setAdapter(new TopBowlerAdapter(getContext(), topBowler));
                    bowlerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    bowlerRecycler.setHasFixedSize(true);
                    topBowlerCard.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Log.d("error", e.getLocalizedMessage());
            }
        }

        @Override
        public void onError(String error) {
            Log.d("error", error);
        }
    };

    private final RecordsListener recordsListener = new RecordsListener() {
        @Override
        public void onSuccess(final Root records) {
            // Any exception, such as a record with a null Name or visibility, is printed and ends
            // the scan.
            try {
                // Show the live section when a visible record names this match or series
                for (int x = 0; x < records.getRecords().size(); x++) {
                    if ((records.getRecords().get(x).fields.Name.equals(matchIdText) ||
                            records.getRecords().get(x).fields.Name.equals(seriesIdText)) && records.getRecords().get(x)
                            .fields.visibility.equals("true")) {
                        // Each match overwrites liveLink, so the last matching record in the list
                        // wins; for example, a record for the series followed by one for the match
                        // leaves the match url.
                        liveLink = records.getRecords().get(x).fields.url;
                        liveLayout.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure() {

        }
    };
}
