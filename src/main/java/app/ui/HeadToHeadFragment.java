/*
 * Shows two fantasy-team images for the entry whose "id" string comes from the host activity's
 * intent. onCreateView binds the views and asks GenzaiApiClient for the fantasy detail.
 * fantasyListener then loads each non-empty image URL into its ImageView with Picasso and reveals
 * the matching label. The progress view is hidden on success and on error.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import com.squareup.picasso.Picasso;
import liveline.ipl2021.GenzaiApiListeners.FantasyListener;
import liveline.ipl2021.GenzaiApiModel.FantasyRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.GenzaiApiClient;

public class HeadToHeadFragment extends Fragment {
    public ImageView teamOneImage,teamTwoImage;
    public LottieAnimationView progressView;
    public TextView h1Text,h2Text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head2_head,container,false);

        teamOneImage = view.findViewById(R.id.fantasyTeam1);
        teamTwoImage = view.findViewById(R.id.fantasyTeam2);
        h1Text = view.findViewById(R.id.h1);
        h2Text = view.findViewById(R.id.h2);
        progressView = view.findViewById(R.id.progress);

        String id = getActivity().getIntent().getStringExtra("id");
        GenzaiApiClient client = new GenzaiApiClient();
        client.fetchFantasyDetail(fantasyListener,id);

        return view;
    }

    /**
     * A field initializer, so the listener already exists when onCreateView passes it to the
     * client.
     */
    public final FantasyListener fantasyListener = new FantasyListener() {
        @Override
        public void onSuccess(FantasyRoot result) {
            // Objects.equals is null-safe, so only an exactly empty string skips the image; a null
            // URL is not equal to "" and passes.
            if(!Objects.equals(result.fantasyTeam1, "")){
                Picasso.get().load(result.fantasyTeam1).into(teamOneImage);
                h1Text.setVisibility(View.VISIBLE);
            }
            if(!Objects.equals(result.fantasyTeam2, "")){
                Picasso.get().load(result.fantasyTeam2).into(teamTwoImage);
                h2Text.setVisibility(View.VISIBLE);
            }
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error) {
            // On error the images and labels stay as inflated, and only the spinner is removed.
            progressView.setVisibility(View.GONE);
        }
    };
}
