/*
 * Shows fantasy-prediction matches in a recycler. onCreateView binds the views, asks
 * GenzaiApiClient for the match list and may load a banner ad. The anonymous listener then fills
 * the recycler through FantasyMatchAdapter or shows the empty-state layout, and it hides the
 * progress animation either way.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.AdLoader;
import app.adapter.FantasyMatchAdapter;
import liveline.ipl2021.GenzaiApiListeners.FantasyListListener;
import liveline.ipl2021.GenzaiApiModel.FantasyListRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.GenzaiApiClient;

public class FantasyPredictionListFragment extends Fragment {

    public RecyclerView recycler;
    public LottieAnimationView progressAnimation;
    public LinearLayout noMatchesLayout;
    public FrameLayout adContainer;

    /**
     * The listener is created with the fragment, but it reads recycler, progressAnimation and
     * noMatchesLayout, which are set only in onCreateView. A callback must therefore arrive after
     * the view exists.
     */
    public final FantasyListListener listener = new FantasyListListener() {

        @Override
        public final void onSuccess(FantasyListRoot response) {
            // An empty matches list shows the empty-state layout instead, and the recycler then
            // gets no adapter or layout manager.
            if (response.matches.size() > 0) {
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                FantasyMatchAdapter adapter = new FantasyMatchAdapter(getContext(), response.matches);
                recycler.setAdapter(adapter);
                progressAnimation.setVisibility(View.GONE);
            }
            else {
                noMatchesLayout.setVisibility(View.VISIBLE);
            }

            progressAnimation.setVisibility(View.GONE);
        }

        @Override
        public final void onError(String error) {
            // On error, only the empty-state layout is shown; the recycler is left untouched.
            noMatchesLayout.setVisibility(View.VISIBLE);
            progressAnimation.setVisibility(View.GONE);
        }
    };

    public FantasyPredictionListFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_fantasy_prediction_list, container, false);

        recycler = (RecyclerView) root.findViewById(R.id.recyclerView);
        noMatchesLayout = (LinearLayout) root.findViewById(R.id.matchNotAvailable);
        progressAnimation = (LottieAnimationView) root.findViewById(R.id.progress);
        // The ad frame is looked up inside the R.id.constraint view, not directly in root.
        adContainer = (FrameLayout) root.findViewById(R.id.constraint).findViewById(R.id.adLayout);

        GenzaiApiClient genzaiApiClient = new GenzaiApiClient();
        // The match-list request goes out before the ad setup, so an ad failure below cannot stop
        // it.
        genzaiApiClient.fetchMatchList(listener);

        /*Ad loading, when enabled in the preferences*/
        try {
            // Any exception here, such as getActivity returning null, is printed and skipped, so
            // the view is still returned.
            SharedPreferences adPref = getActivity().getSharedPreferences("ADS",Context.MODE_PRIVATE);

            // The key defaults to false, so if "adBool" was never stored, no ad is requested.
            if(adPref.getBoolean("adBool",false))
                new AdLoader(getActivity(), adContainer).load();
        } catch (Exception e) { e.printStackTrace(); }

        return root;
    }

}
