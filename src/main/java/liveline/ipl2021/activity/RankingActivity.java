/*
 * Shows rankings in a pager whose three pages are chosen only by tapping three text labels, each
 * wired to its own listener that receives this activity. The back icon acts like the system back
 * action. When the ADS preferences hold adBool true, a banner loader is posted to run three
 * seconds after creation.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;

import app.screens.RankingFirstTabClickListener;
import app.screens.RankingThirdTabClickListener;
import app.screens.RankingSecondTabClickListener;
import app.screens.RankingBannerAdLoader;

import pager.RankingPagerAdapter;

public class RankingActivity extends AppCompatActivity {

    public ViewPager2 viewPager;
    public TextView thirdTab, firstTab, secondTab;
    public ImageView backButton;
    public LinearLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        viewPager = findViewById(R.id.viewPager2);
        thirdTab = findViewById(R.id.testRanking);
        firstTab = findViewById(R.id.odiRanking);
        secondTab = findViewById(R.id.t20Ranking);

        RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager(), getLifecycle());

        viewPager.setAdapter(adapter);

        // Swiping is off, so the page changes only when a tab listener sets it.
        viewPager.setUserInputEnabled(false);

        backButton = findViewById(R.id.backBtn);
        adContainer = findViewById(R.id.adView);


        thirdTab.setOnClickListener(new RankingThirdTabClickListener(this));

        firstTab.setOnClickListener(new RankingFirstTabClickListener(this));

        secondTab.setOnClickListener(new RankingSecondTabClickListener(this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Preference failures are printed and ignored, and the screen then opens without an ad.
        try{
            SharedPreferences prefs = getSharedPreferences("ADS", MODE_PRIVATE);
            boolean adsEnabled = prefs.getBoolean("adBool",false);
            if(adsEnabled){
                RankingBannerAdLoader task = new RankingBannerAdLoader(this);

                // Handler() binds to the calling thread's looper, here the main thread, and the
                // loader runs after 3000 ms.
                new Handler().postDelayed(task, 3000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }
}
