/*
 * Shows a two-tab prediction pager and wires optional ads: a delayed banner, and an interstitial
 * shown on a back press. onCreate sets the pager adapter, adds the Preview and H2H Team tabs, and
 * passes tab selections and page changes to listener objects built with this activity. When the
 * stored ads flag is true, a banner loader is posted and an interstitial is requested.
 * onBackPressed shows the held interstitial, and its callbacks call back into onBackPressed, which
 * closes the screen once the field is null.
 */
package liveline.ipl2021.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import liveline.ipl2021.R;

import app.screens.PredictionAdCallback;
import app.screens.PredictionBackListener;
import app.screens.PredictionBannerLoader;
import app.screens.PredictionPageChangeListener;
import app.screens.PredictionTabListener;

import pagers.PredictionPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;


public class PredictionActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public LinearLayout adContainer ;
    /**
     * This class only ever sets this field to null. While it is null, a back press goes straight
     * to the default handling.
     */
    public InterstitialAd interstitialAd;
    @Override
    public final void onBackPressed() {
        // Shows the held ad instead of leaving. The callbacks below call this method again, and
        // once the field is null that call takes the default path.
        if (interstitialAd != null) {
            interstitialAd.show(PredictionActivity.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                            @Override
                                                            public void onAdDismissedFullScreenContent() {
                                                                Log.d("TAG", "The ad was dismissed.");
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                Log.d("TAG", "The ad failed to show.");
                                                                // Clearing the field first makes the call below fall
                                                                // through to super.onBackPressed instead of showing
                                                                // the same ad again.
                                                                interstitialAd = null;
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdShowedFullScreenContent() {
                                                                // The field is cleared as soon as the ad appears, so
                                                                // the following call closes the activity behind the
                                                                // ad.
                                                                interstitialAd=null;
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
        setContentView(R.layout.activity_prediction);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        adContainer = findViewById(R.id.adView);
        // The adapter is attached before the tabs are added. The pager and the tab layout are tied
        // together only through the two listeners below.
        final PredictionPagerAdapter adapter = new PredictionPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);
        // Tabs appear in the order they are added: Preview at position 0 and H2H Team at 1.
        tabLayout.addTab(tabLayout.newTab().setText("Preview"));
        tabLayout.addTab(tabLayout.newTab().setText("H2H Team"));
        tabLayout.addOnTabSelectedListener(new PredictionTabListener(this));
        viewPager.registerOnPageChangeCallback(new PredictionPageChangeListener(this));





        // The completion callback is empty, so the ad requests below do not wait for
        // initialization to finish.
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
                // The no-argument Handler uses the current thread's looper, so the banner loader
                // runs on the main thread about 3000 ms (3 s) later.
                handler.postDelayed(new PredictionBannerLoader(this),3000);

                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad unit id comes from the same preferences and is an empty string when
                // absent. The load result goes to the callback object built with this activity.
                InterstitialAd.load(this, getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("interstitialAd", ""), adRequest, new PredictionAdCallback(this));
            }
        } catch (Exception e) {
            // Any exception here is printed, and execution continues to the back button setup
            // below.
            e.printStackTrace();
        }
         // The back button is looked up without being kept in a field. Its click goes to a
         // listener object built with this activity.
         findViewById(R.id.backBtn).setOnClickListener(new PredictionBackListener(this));

    }

}
