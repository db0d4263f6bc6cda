/*
 * Builds a screen of settings and links. onCreateView binds the rows and attaches one click
 * listener per row; each listener holds this fragment so it can start activities from it. It also
 * restores the dark-mode switch from preferences and wires it to change the app-wide night mode
 * and save the choice. An ad is loaded into the nested ad container when the "ADS" preferences
 * flag "adBool" is true. openPlayStore opens this app's store listing, trying the market scheme
 * before the web address.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.ads.AdLoader;
import liveline.ipl2021.R;

public class MoreFragment extends Fragment {
    public LinearLayout teamRankingLayout, batsmanRankingLayout, bowlerRankingLayout, allRounderRankingLayout, disclaimerLayout, privacyPolicyLayout;
    public LinearLayout rateUsLayout, checkForUpdatesLayout, feedbackLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public FrameLayout adContainer;
    public View adView;
    public SwitchCompat darkSwitch;
    public boolean darkModeEnabled;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
        teamRankingLayout = inflate.findViewById(R.id.teamRanking);
        batsmanRankingLayout = inflate.findViewById(R.id.batsManRanking);
        bowlerRankingLayout = inflate.findViewById(R.id.bowlerRanking);
        allRounderRankingLayout = inflate.findViewById(R.id.allRounderRanking);
        disclaimerLayout = inflate.findViewById(R.id.disclaimer);
        privacyPolicyLayout = inflate.findViewById(R.id.privacyPolicy);
        adView = inflate.findViewById(R.id.ad1);
        // The ad container sits two levels inside the included ad view, under constraint and then
        // adLayout.
        adContainer = adView.findViewById(R.id.constraint).findViewById(R.id.adLayout);
        rateUsLayout = inflate.findViewById(R.id.rateUs);
        checkForUpdatesLayout = inflate.findViewById(R.id.checkForUpdates);
        feedbackLayout = inflate.findViewById(R.id.feedback);
        darkSwitch = inflate.findViewById(R.id.darkSwitch);
        
        feedbackLayout.setOnClickListener(new ContactClickListener(this));
        teamRankingLayout.setOnClickListener(new RankingClickListener(this));

        batsmanRankingLayout.setOnClickListener(new BatsmanRankingClick(this));

        bowlerRankingLayout.setOnClickListener(new BowlerRankingClick(this));

        allRounderRankingLayout.setOnClickListener(new AllRounderRankingClick(this));

        disclaimerLayout.setOnClickListener(new DisclaimerClick(this));

        privacyPolicyLayout.setOnClickListener(new PrivacyPolicyClick(this));

        checkForUpdatesLayout.setOnClickListener(new CheckForUpdatesClickListener(this));
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));
        // The dark-mode flag lives under "isDarkMode" in the
        // "DarkMode" file and defaults to false.
        preferences = getActivity().getSharedPreferences("DarkMode",Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Read once here; the switch handler decides which mode to set from this cached value.
        darkModeEnabled = preferences.getBoolean("isDarkMode",false);
        if (darkModeEnabled)
            darkSwitch.setChecked(true);
        // Sets the night mode opposite to the value read at creation and stores that new value.
        darkSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (darkModeEnabled) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    preferencesEditor.putBoolean("isDarkMode",false);
                }
                else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    preferencesEditor.putBoolean("isDarkMode",true);
                }
                // apply saves the flag in the background without blocking the click.
                preferencesEditor.apply();
            }
        });
        try {
            // Ads load only when the "ADS" preferences hold adBool as true; any failure is printed
            // and the view is still returned.
            if (getActivity().getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("adBool", false)) {
                new AdLoader(getActivity(), adContainer).load();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return inflate;
    }

    /**
     * Static, taking the fragment explicitly; the market link targets the store listing for this
     * app's package name, appended after details?id=.
     */
    public static void openPlayStore(MoreFragment moreFragment) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + moreFragment.getActivity().getPackageName()));
            moreFragment.startActivity(intent);
        } catch (Exception e) {
            // Falls back to the web store when no market app handles the link
            moreFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + moreFragment.getActivity().getPackageName())));
        }
    }
}
