package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.StartTimeHelper;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;
import liveline.ipl2021.miscellaneous.CricinfoClient;

/**
 * Lists finished matches, most recent first, through CompletedFixturesListener.
 */
public class CompletedFixturesFragment extends Fragment {

    public RecyclerView recycler;
    public LinearLayout noMatchesLayout;
    public LottieAnimationView progressAnimation;
    public CricinfoClient loader;
    /**
     * The listener appends to and sorts this list in place, and the adapter is given this same
     * list.
     */
    public final ArrayList<Match> matches = new ArrayList<>();
    public StartTimeHelper timeParser;

    public final CompletedFixturesListener listener = new CompletedFixturesListener(this);

    public CompletedFixturesFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_completed_fixtures, container, false);

        recycler = (RecyclerView) root.findViewById(R.id.recyclerView);

        loader = new CricinfoClient();
        timeParser = new StartTimeHelper();
        progressAnimation = (LottieAnimationView) root.findViewById(R.id.progress);
        noMatchesLayout = (LinearLayout) root.findViewById(R.id.matchNotAvailable);

        // The listener reads recycler, timeParser, progressAnimation and noMatchesLayout, so these
        // are assigned first. The false flag is the only argument that differs from
        // UpcomingFixturesFragment.
        // A recreated view loads the schedule again, so the list kept from the last view is emptied first.
        matches.clear();
        loader.loadSchedule(listener, 1345038, false);

        return root;
    }
}
