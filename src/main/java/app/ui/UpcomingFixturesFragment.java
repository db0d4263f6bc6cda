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
 * Lists scheduled matches, earliest first. UpcomingFixturesListener fills the list once the
 * schedule response arrives.
 */
public class UpcomingFixturesFragment extends Fragment {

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

    public final UpcomingFixturesListener listener = new UpcomingFixturesListener(this);

    public UpcomingFixturesFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_upcoming_fixtures, container, false);

        recycler = (RecyclerView) root.findViewById(R.id.liveRecycler);

        loader = new CricinfoClient();
        timeParser = new StartTimeHelper();
        progressAnimation = (LottieAnimationView) root.findViewById(R.id.progress);
        noMatchesLayout = (LinearLayout) root.findViewById(R.id.matchNotAvailable);

        // The listener reads recycler, timeParser, progressAnimation and noMatchesLayout, so all
        // of them are assigned before this request starts. CompletedFixturesFragment makes the
        // same call with false.
        // A recreated view loads the schedule again, so the list kept from the last view is emptied first.
        matches.clear();
        loader.loadSchedule(listener, 1345038, true);

        return root;
    }
}
