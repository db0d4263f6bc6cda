/*
 * Shows match lists in a three-page pager under Live, Upcoming and Completed tabs. Separate
 * listeners, each given this activity, react to tab selection and to page changes.
 */
package liveline.ipl2021.activity;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;

import app.screens.ScoreTabSelectedListener;
import app.screens.ScorePageChangeListener;

import pager.MatchListPagerAdapter;

public class ScoreActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);

        MatchListPagerAdapter adapter = new MatchListPagerAdapter(getSupportFragmentManager(), getLifecycle());

        viewPager.setAdapter(adapter);

        // These tabs are created here, not from the adapter, so their count and order must be kept
        // in step with MatchListPagerAdapter by hand.
        tabLayout.addTab(tabLayout.newTab().setText("Live"));
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));

        // Both listeners are registered after the tabs are added, so the selection made when the
        // first tab is added reaches neither of them.
        tabLayout.addOnTabSelectedListener(new ScoreTabSelectedListener(this));

        this.viewPager.registerOnPageChangeCallback(new ScorePageChangeListener(this));
    }
}
