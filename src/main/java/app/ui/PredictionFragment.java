/*
 * Shows a match's fantasy prediction. onCreateView binds the views, reads the match id from the
 * hosting activity's intent, and asks the API client for the fantasy data, passing the shared
 * listener. On success the listener fills each list whose data is non-empty and reveals its card;
 * on error it only hides the spinner. The view fields must be bound before the fetch, since the
 * listener writes into them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.adapter.PitchReportAdapter;
import app.adapter.PlayerPredictionAdapter;
import liveline.ipl2021.GenzaiApiListeners.FantasyListener;
import liveline.ipl2021.GenzaiApiModel.FantasyRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.GenzaiApiClient;

public class PredictionFragment extends Fragment {

    /**
     * A RecyclerView gets a fresh LinearLayoutManager and adapter only when its data is non-empty.
     * Empty sections keep whatever the layout gave them.
     */
    public final FantasyListener fantasyListener = new FantasyListener() {
        @Override
        public void onSuccess(FantasyRoot fantasyResponse) {

            // The pitch report card is made visible only here, so with no reports it stays as the
            // layout set it.
            if(fantasyResponse.pitchReports.size()>0){
                pitchReportList.setLayoutManager(new LinearLayoutManager(getContext()));
                PitchReportAdapter adapter = new PitchReportAdapter(getContext(), fantasyResponse.pitchReports);
                pitchReportList.setAdapter(adapter);
                pitchReportCard.setVisibility(View.VISIBLE);
            }

            // Both teams must have players. If either list is empty, neither XI is filled and the
            // probable XI card is not shown.
            if(fantasyResponse.firstXi.size()>0 && fantasyResponse.secondXi.size()>0){
                // The team name gets an " XI" suffix, so a team named Team A shows as Team A XI.
                team1NameView.setText(fantasyResponse.team1Name+ " XI");
                playingXi1List.setLayoutManager(new LinearLayoutManager(getContext()));
                // The playing XI lists use the pitch report adapter type, not the player
                // prediction one.
                PitchReportAdapter adapter1 = new PitchReportAdapter(getContext(), fantasyResponse.firstXi);
                playingXi1List.setAdapter(adapter1);

                team2NameView.setText(fantasyResponse.team2Name+" XI");
                playingXi2List.setLayoutManager(new LinearLayoutManager(getContext()));
                PitchReportAdapter adapter2 = new PitchReportAdapter(getContext(), fantasyResponse.secondXi);
                playingXi2List.setAdapter(adapter2);
                probableXiCard.setVisibility(View.VISIBLE);
            }

            // The analysis list is read by position, so it must hold at least five entries. Entry
            // 0 fills wicketkeepers, 1 batsmen, 2 all-rounders, 3 fast bowlers and 4 spinners.
            if(fantasyResponse.player_performance_analysis.get(0).player_list.size()>0){
                wicketKeeperList.setLayoutManager(new LinearLayoutManager(getContext()));
                wicketKeeperList.setAdapter(new PlayerPredictionAdapter(getContext(),fantasyResponse.player_performance_analysis.get(0).player_list));
            }

            if(fantasyResponse.player_performance_analysis.get(1).player_list.size()>0){
                batsmenList.setLayoutManager(new LinearLayoutManager(getContext()));
                batsmenList.setAdapter(new PlayerPredictionAdapter(getContext(),fantasyResponse.player_performance_analysis.get(1).player_list));
            }

            if(fantasyResponse.player_performance_analysis.get(2).player_list.size()>0){
                allRoundersList.setLayoutManager(new LinearLayoutManager(getContext()));
                allRoundersList.setAdapter(new PlayerPredictionAdapter(getContext(),fantasyResponse.player_performance_analysis.get(2).player_list));
            }

            if(fantasyResponse.player_performance_analysis.get(3).player_list.size()>0){
                fastBowlersList.setLayoutManager(new LinearLayoutManager(getContext()));
                fastBowlersList.setAdapter(new PlayerPredictionAdapter(getContext(),fantasyResponse.player_performance_analysis.get(3).player_list));
            }

            if(fantasyResponse.player_performance_analysis.get(4).player_list.size()>0){
                spinnersList.setLayoutManager(new LinearLayoutManager(getContext()));
                spinnersList.setAdapter(new PlayerPredictionAdapter(getContext(),fantasyResponse.player_performance_analysis.get(4).player_list));
            }

            // Shown even when all five lists are empty. A failed load hides only the spinner
            // (onError).
            detailedAnalysisCard.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);

        }

        @Override
        public void onError(String message) {
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Five lists hold the analysis by role; the other three hold the pitch reports and the two
     * playing XIs.
     */
    public RecyclerView pitchReportList,playingXi1List,playingXi2List,wicketKeeperList,batsmenList,allRoundersList,fastBowlersList,spinnersList;
    public GenzaiApiClient fantasyLoader;
    public TextView team1NameView,team2NameView;
    /**
     * This comes from the activity intent's id extra. getStringExtra gives null when the extra is
     * absent, and that value is passed to the fetch as is.
     */
    public String matchId;
    /**
     * In the code shown, each card is made visible only by onSuccess.
     */
    public CardView pitchReportCard,probableXiCard,detailedAnalysisCard;
    public LottieAnimationView progressView;

    public PredictionFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_prediction, container, false);

        pitchReportList=view.findViewById(R.id.pitchReportRecyclerView);
        playingXi1List=view.findViewById(R.id.playingXiRV1);
        playingXi2List=view.findViewById(R.id.playingXiRV2);
        batsmenList=view.findViewById(R.id.batsmenRecycler);
        fastBowlersList=view.findViewById(R.id.fastRecycler);
        spinnersList=view.findViewById(R.id.spinRecycler);
        wicketKeeperList=view.findViewById(R.id.wicketKeeperRecycler);

        allRoundersList=view.findViewById(R.id.allRoundersRecycler);

        fantasyLoader =new GenzaiApiClient();

        team1NameView=view.findViewById(R.id.team1Name);
        team2NameView=view.findViewById(R.id.team2Name);

        matchId=getActivity().getIntent().getStringExtra("id");

        pitchReportCard=view.findViewById(R.id.pitchReport);
        probableXiCard=view.findViewById(R.id.probableXi);
        detailedAnalysisCard=view.findViewById(R.id.detailedPlayerAnalysis);

        progressView=view.findViewById(R.id.progress);

        // This call comes last, after every view and the match id are assigned, because the
        // listener writes into those fields.
        fantasyLoader.fetchFantasy(fantasyListener, matchId);

        return view;
    }
}
