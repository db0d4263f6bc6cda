/*
 * Shows a ranking table in the odi format for the team, batsman, bowler or all-rounder kind named
 * by the "type" extra on the hosting activity's intent. onCreateView binds the views, builds both
 * API clients and starts one request. Team rankings go straight to StatsApi. Player rankings first
 * try PlayerRankingsApi through fetchCallback; if that request fails or its data cannot be read,
 * they are requested again from StatsApi through the callback that matches rankType. Every success
 * path turns the response into a list of RanksModel rows and hands it to populateRanks, which
 * fills the RecyclerView and swaps the loading animation for the content.
 */
package app.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import statlisteners.PlayerRankingsListener;
import statlisteners.RankingDataCallback;

import liveline.ipl2021.R;
import liveline.ipl2021.bdcrictime.RankingResponseModel;
import liveline.ipl2021.bdcrictime.RanksModel;
import liveline.ipl2021.cricketausapi.Content;
import liveline.ipl2021.cricketausapi.Root;
import liveline.ipl2021.miscellaneous.PlayerRankingsApi;
import liveline.ipl2021.miscellaneous.StatsApi;

import app.adapter.RankAdapter;


public class OdiRankingFragment extends Fragment {
    public RecyclerView rankList;
    public StatsApi statsClient;
    public PlayerRankingsApi playerRankingsApi;
    public LottieAnimationView progressView;
    public NestedScrollView mainLayout;
    public TextView rankName;

    /**
     * Set from the intent extra in onCreateView and read again by fetchCallback to pick the
     * StatsApi fallback, so it must hold one of the four case labels by the time any callback
     * runs.
     */
    public String rankType;

    /**
     * These are built along with the fragment, before onCreateView, so each callback instance
     * already exists when a load is started. As inner classes they reach the fragment's views and
     * populateRanks directly.
     */
    public final OdiFetchCallback fetchCallback = new OdiFetchCallback();
    public final OdiTeamsCallback teamsCallback = new OdiTeamsCallback();
    public final OdiBatsmenCallback batsmenCallback = new OdiBatsmenCallback();
    public final OdiBowlersCallback bowlersCallback = new OdiBowlersCallback();
    public final OdiAllRoundersCallback allRoundersCallback = new OdiAllRoundersCallback();

    /**
     * Receives the PlayerRankingsApi result for batsmen, bowlers and all-rounders and decides
     * between showing it and falling back to StatsApi.
     */
    private class OdiFetchCallback implements PlayerRankingsListener {
        @Override
        public final void onRankingsLoaded(Root root) {
            try {
                ArrayList<RanksModel> lstRank = new ArrayList<>();

                // Rows are numbered by their position in the returned content, starting at 1, so
                // three entries become ranks "1", "2" and "3".
                int counter = 1;

                for (Content content : root.getContent()) {
                    // String concatenation turns the rating into the text the row shows, so a
                    // rating of 812 becomes "812".
                    String points = content.rating + "";
                    lstRank.add(new RanksModel(counter + "", content.player.fullName, "", points));
                    counter++;
                }

                // This call sits inside the try, so an exception thrown here sends control to the
                // StatsApi fallback below. So does an exception from reading root, its content or
                // a player's name.
                populateRanks(lstRank);
            }
            catch (Exception e) {
                // Fall back to the stats API when the player rankings can't be read
                switch (rankType) {
                    case "Team": {
                        statsClient.loadRankings(teamsCallback);
                        break;
                    }
                    case "All Rounder": {
                        statsClient.loadRankings(allRoundersCallback);
                        break;
                    }
                    case "Batsman": {
                        statsClient.loadRankings(batsmenCallback);
                        break;
                    }
                    case "Bowler": {
                        statsClient.loadRankings(bowlersCallback);
                        break;
                    }
                }
            }
        }

        /**
         * A failed player request is retried against StatsApi with the callback for the current
         * rankType; a value that matches no case starts no request.
         */
        @Override
        public void onRankingsFailed() {
            switch (rankType) {
                case "Team": {
                    statsClient.loadRankings(teamsCallback);
                    break;
                }
                case "All Rounder": {
                    statsClient.loadRankings(allRoundersCallback);
                    break;
                }
                case "Batsman": {
                    statsClient.loadRankings(batsmenCallback);
                    break;
                }
                case "Bowler": {
                    statsClient.loadRankings(bowlersCallback);
                    break;
                }
            }
        }
    }

    /**
     * Each StatsApi callback reads one category from the same RankingResponseModel and keeps only
     * its odis list. Teams use the team name as the row's subtitle, while the player callbacks use
     * the player name.
     */
    private class OdiTeamsCallback implements RankingDataCallback {
        @Override
        public final void onSuccess(RankingResponseModel rankingResponseModel) {
            ArrayList<RanksModel> lstRank = new ArrayList<>();

            // The rank text from the response is used as given rather than numbered by position,
            // and the third RanksModel field is left empty.
            for (int i=0; i<rankingResponseModel.response.ranks.teams.odis.size(); i++) {
                String title = rankingResponseModel.response.ranks.teams.odis.get(i).rank;
                String subTitle = rankingResponseModel.response.ranks.teams.odis.get(i).team;
                String point = rankingResponseModel.response.ranks.teams.odis.get(i).rating;

                lstRank.add(new RanksModel(title, subTitle, "", point));
            }

            populateRanks(lstRank);
        }

        /**
         * An empty response draws nothing; populateRanks is not called, so the loading view is
         * left as it is.
         */
        @Override
        public final void onEmpty() { }
    }

    private class OdiBatsmenCallback implements RankingDataCallback {
        @Override
        public final void onSuccess(RankingResponseModel rankingResponseModel) {
            ArrayList<RanksModel> lstRank = new ArrayList<>();

            for (int i=0; i<rankingResponseModel.response.ranks.batsmen.odis.size(); i++) {
                String title = rankingResponseModel.response.ranks.batsmen.odis.get(i).rank;
                String subTitle = rankingResponseModel.response.ranks.batsmen.odis.get(i).player;
                String point = rankingResponseModel.response.ranks.batsmen.odis.get(i).rating;

                lstRank.add(new RanksModel(title, subTitle, "", point));
            }

            populateRanks(lstRank);
        }

        @Override
        public final void onEmpty() { }
    }

    private class OdiBowlersCallback implements RankingDataCallback {
        @Override
        public final void onSuccess(RankingResponseModel rankingResponseModel) {
            ArrayList<RanksModel> lstRank = new ArrayList<>();

            for (int i=0; i<rankingResponseModel.response.ranks.bowlers.odis.size(); i++) {
                String title = rankingResponseModel.response.ranks.bowlers.odis.get(i).rank;
                String subTitle = rankingResponseModel.response.ranks.bowlers.odis.get(i).player;
                String point = rankingResponseModel.response.ranks.bowlers.odis.get(i).rating;

                lstRank.add(new RanksModel(title, subTitle, "", point));
            }

            populateRanks(lstRank);
        }

        @Override
        public void onEmpty() { }
    }

    private class OdiAllRoundersCallback implements RankingDataCallback {
        @Override
        public final void onSuccess(RankingResponseModel rankingResponseModel) {
            ArrayList<RanksModel> lstRank = new ArrayList<>();

            for (int i=0; i<rankingResponseModel.response.ranks.allRounders.odis.size(); i++) {
                String title = rankingResponseModel.response.ranks.allRounders.odis.get(i).rank;
                String subTitle = rankingResponseModel.response.ranks.allRounders.odis.get(i).player;
                String point = rankingResponseModel.response.ranks.allRounders.odis.get(i).rating;

                lstRank.add(new RanksModel(title, subTitle, "", point));
            }

            populateRanks(lstRank);
        }

        @Override
        public final void onEmpty() { }
    }

    public void populateRanks(final ArrayList<RanksModel> items) {
        // The adapter and layout manager are attached only when there is at least one row. With an
        // empty list the RecyclerView keeps whatever it had, but the two visibility changes below
        // still run, so the loading animation is hidden either way.
        if (items.size() > 0) {
            RankAdapter adapter = new RankAdapter(getContext(), items);
            rankList.setAdapter(adapter);
            rankList.setHasFixedSize(true);
            rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        mainLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_odi, container, false);

        rankList = view.findViewById(R.id.recyclerView);
        statsClient = new StatsApi();
        playerRankingsApi = new PlayerRankingsApi();
        progressView = view.findViewById(R.id.progress);
        mainLayout = view.findViewById(R.id.mainLayout);
        rankName = view.findViewById(R.id.rankName);

        // Expects the launching activity to pass "type"; switching on a null String throws
        // NullPointerException.
        rankType = getActivity().getIntent().getStringExtra("type");

        switch (rankType) {
            // Team rankings come only from StatsApi and leave the rankName heading unchanged. The
            // three player kinds set the heading and pass "odi" with a discipline code to
            // PlayerRankingsApi.
            case "Team": {
                statsClient.loadRankings(teamsCallback);
                break;
            }
            case "All Rounder": {
                playerRankingsApi.loadPlayerRankings(fetchCallback,"odi", "allround");
                rankName.setText("All Rounders");
                break;
            }
            case "Batsman": {
                playerRankingsApi.loadPlayerRankings(fetchCallback, "odi","bat");
                rankName.setText("Batsmen");
                break;
            }
            case "Bowler": {
                playerRankingsApi.loadPlayerRankings(fetchCallback,"odi", "bowl");
                rankName.setText("Bowlers");
                break;
            }
        }

        return view;
    }
}
