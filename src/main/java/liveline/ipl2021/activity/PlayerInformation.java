/*
 * Shows one player's details in a three-tab pager, titled with the name passed in the launching
 * intent, and adds optional banner and interstitial ads. onCreate binds the views, adds the tabs,
 * and hands tab and page events to listener objects built with this activity; those objects can
 * reach the public view fields. When the stored ads flag is on, a banner loader is posted after a
 * delay and an interstitial is requested. A back press shows the held interstitial, if there is
 * one, before the screen closes.
 */
package liveline.ipl2021.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import liveline.ipl2021.R;

import pagers.PlayerInfoPagerAdapter;

import app.screens.PlayerInfoAdLoadCallback;
import app.screens.PlayerInfoPageChangeListener;
import app.screens.PlayerInfoBannerAdLoader;
import app.screens.PlayerInfoTabListener;

import androidx.appcompat.app.AppCompatActivity;


public class PlayerInformation extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView playerNameText;
    public ImageView backButton;
    public LinearLayout adContainer;
    /**
     * This class only ever sets this field to null. While it is null, a back press goes straight
     * to the default handling.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onBackPressed() {
        // Shows the held ad instead of leaving. The callbacks below call this method again, and
        // once the field is null that second call takes the default path and closes the screen.
        if (interstitialAd != null) {
            interstitialAd.show(PlayerInformation.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                            @Override
                                                            public void onAdDismissedFullScreenContent() {
                                                                Log.d("TAG", "The ad was dismissed.");
                                                                // This callback does not clear the field itself.
                                                                // Whether this call exits depends on an earlier
                                                                // callback having already set the field to null.
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                Log.d("TAG", "The ad failed to show.");
                                                                // Clearing the field first makes the call below fall
                                                                // through to super.onBackPressed instead of trying
                                                                // to show the same ad again.
                                                                interstitialAd = null;
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdShowedFullScreenContent() {
                                                                // The field is cleared as soon as the ad appears, so
                                                                // the following call closes the activity behind the
                                                                // ad rather than showing it again.
                                                                interstitialAd = null;
                                                                onBackPressed();
                                                                Log.d("TAG", "The ad was shown.");

                                                            }
                                                        }
            );
        } else super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_information);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        playerNameText = findViewById(R.id.playerName);
        backButton = findViewById(R.id.backBtn);
        adContainer=findViewById(R.id.adView);
        // The title comes from the "playerName" extra of the launching intent.
        playerNameText.setText(getIntent().getStringExtra("playerName"));

        backButton.setOnClickListener(view -> onBackPressed());

        // Tabs appear in the order they are added: Info at position 0, Batting at 1 and Bowling at
        // 2.
        tabLayout.addTab(tabLayout.newTab().setText("Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Batting"));
        tabLayout.addTab(tabLayout.newTab().setText("Bowling"));


        final PlayerInfoPagerAdapter adapter = new PlayerInfoPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);
        // Tab selections and page swipes are each reported to a separate listener built with this
        // activity. The pager and the tab layout are not linked to each other directly here.
        tabLayout.addOnTabSelectedListener(new PlayerInfoTabListener(this));
        viewPager.registerOnPageChangeCallback(new PlayerInfoPageChangeListener(this));



        // The completion callback is empty, so nothing here waits for initialization to finish
        // before the ad requests below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete() {

            }
        });
        try {
            // Ads stay off unless the "ADS" preferences hold adBool set to true. A missing key
            // reads as false.
            if (getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("adBool", false)) {
                //showBannerAd
                Handler handler = new Handler();
                // The no-argument Handler posts to the current thread's looper, so the banner
                // loader runs on the main thread about 3000 ms (3 s) after onCreate.
                handler.postDelayed(new PlayerInfoBannerAdLoader(this), 3000);

                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad unit id comes from the same preferences and is an empty string when
                // absent. The load result goes to the callback object built with this activity.
                InterstitialAd.load(this, getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("interstitialAd", ""), adRequest, new PlayerInfoAdLoadCallback(this));
            }
        } catch (Exception e) {
            // Any exception while reading preferences or starting the ad loads is printed, and the
            // screen carries on without ads.
            e.printStackTrace();
        }


    }
}
