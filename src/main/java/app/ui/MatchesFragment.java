/*
 * Hosts a swipeable match list: a ViewPager2 fed by MatchListPagerAdapter under three tabs, Live,
 * Upcoming and Completed. Listeners run in both directions, so choosing a tab and swiping a page
 * stay in step.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pager.MatchListPagerAdapter;
import liveline.ipl2021.R;

public class MatchesFragment extends Fragment {

    ViewPager2 viewPager;
    /**
     * Package-private so MatchPageChangeCallback can select tabs on it.
     */
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_matches, container, false);
        tabLayout=view.findViewById(R.id.tabLayout);
        viewPager=view.findViewById(R.id.viewPager2);
        // Built with the child fragment manager and this fragment's lifecycle, so the page
        // fragments are nested under this fragment.
        MatchListPagerAdapter adapter=new MatchListPagerAdapter(
                getChildFragmentManager(),getLifecycle()
        );
        viewPager.setAdapter(adapter);
        // Tabs are added in order, so their indices 0, 1 and 2 are the positions the page callback
        // selects.
        TabLayout.Tab liveTab=tabLayout.newTab();
        liveTab.setText("Live");
        tabLayout.addTab(liveTab);

        TabLayout.Tab upcomingTab=tabLayout.newTab();
        upcomingTab.setText("Upcoming");
        tabLayout.addTab(upcomingTab);

        TabLayout.Tab completedTab=tabLayout.newTab();
        completedTab.setText("Completed");
        tabLayout.addTab(completedTab);

        tabLayout.addOnTabSelectedListener(new TabPageChangeListener(this));
        viewPager.registerOnPageChangeCallback(new MatchPageChangeCallback(this));
        return view;
    }

}
