/*
 * Shows one player's profile. onCreateView binds the layout's views, requests the player whose id
 * comes from the hosting activity's intent, and may load an ad. The shared listener later fills
 * those views, then reveals the main layout and hides the spinner.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.AdLoader;
import com.squareup.picasso.Picasso;
import listener.PlayerDataCallback;
import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

public class PlayerInfoFragment extends Fragment {

    public final PlayerDataCallback playerDataListener = new PlayerDataCallback() {

        // This field belongs to the listener, not to one call, so each onSuccess empties it before
        // appending the teams.
        String teamNames = "";

        @Override
        public void onSuccess(PlayerDataResponseModel response) {

            // A missing field throws out of this block and is only logged. Views set before the
            // failure keep their new text, and later ones stay as the layout left them.
            try {

                // With no image the image view is left untouched; otherwise Picasso loads the
                // fixed prefix joined with the image's url.
                if(response.player.image!=null)
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto"+ ",t_s_100/lsci" + response.player.image.url).into(playerImageView);

                playerNameView.setText(response.player.longName);
                fullNameView.setText(response.player.fullName);
                playerCountryView.setText(response.player.country.name);
                // The parts are joined as given, without padding, so year 1990, month 3 and date 7
                // show as 1990-3-7.
                dateOfBirthView.setText(response.player.dateOfBirth.year+"-"+response.player.dateOfBirth.month+"-"+response.player.dateOfBirth.date);
                roleView.setText(response.player.playingRole);

                // This has its own try because either style list may be empty. If the batting list
                // is empty, get(0) throws and the bowling style is skipped too.
                try {
                    battingStyleView.setText(response.player.longBattingStyles.get(0));
                    bowlingStyleView.setText(response.player.longBowlingStyles.get(0));
                } catch (Exception e){
                    e.printStackTrace();
                }


                teamNames = "";
                // Every team name is followed by " . ", including the last, so teams A and B give
                // "A . B . ".
                for (int i = 0; i < response.content.teams.size(); i++) {
                    teamNames += response.content.teams.get(i).team.name +" . ";
                }

                teamsView.setText(teamNames);



            } catch (Exception e) {
                Log.d("devuser",""+e.getMessage());
            }


            // This runs after the try, so the layout is revealed and the spinner hidden even when
            // reading the response threw part way.
            mainLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);

        }

        @Override
        public void onFailure() {

        }
    };

    public TextView playerNameView, playerCountryView,fullNameView,teamsView,dateOfBirthView,roleView,battingStyleView,bowlingStyleView;
    public ImageView playerImageView;

    public LottieAnimationView progressView;
    public ConstraintLayout mainLayout;

    public CricinfoClient playerLoader;

    public FrameLayout adLayout;

    public PlayerInfoFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_player_info, container, false);


        playerNameView=view.findViewById(R.id.playerName);
        playerCountryView=view.findViewById(R.id.playerCountry);
        playerImageView=view.findViewById(R.id.playerImg);

        fullNameView=view.findViewById(R.id.fullName);
        dateOfBirthView=view.findViewById(R.id.dateOfBirth);
        roleView=view.findViewById(R.id.role);
        battingStyleView=view.findViewById(R.id.battingStyle);
        bowlingStyleView=view.findViewById(R.id.bowlingStyle);
        teamsView=view.findViewById(R.id.teams);

        playerLoader =new CricinfoClient();

        progressView=view.findViewById(R.id.progress);
        mainLayout=view.findViewById(R.id.mainLayout);

        adLayout=view.findViewById(R.id.constraint).findViewById(R.id.adLayout);

        // If the playerId extra is missing, 0 is passed.
        playerLoader.loadPlayer(playerDataListener,getActivity().getIntent().getIntExtra("playerId",0));


        try {
            // Ads load only when the ADS preferences hold adBool true, and a missing key counts as
            // false. Any exception here is printed, so the view is still returned.
            boolean adBool = getActivity().getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("adBool", false);
            if (adBool){
                AdLoader adLoader=new AdLoader(getActivity(),adLayout);
                adLoader.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }
}
