/*
 * Builds the launcher's pager from a fixed category table plus one trailing video page. The
 * adapter maps a position to a fragment kind by two hard-coded bounds, 3 and 6. It picks the
 * category by that same index, so the table's order decides which fragment each entry feeds.
 */
package com.syteto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.syteto.R;
import com.syteto.bean.GoldCategories;
import com.syteto.fragment.MatchsListFragment;
import com.syteto.fragment.OddsListFragment;
import com.syteto.fragment.StatisticTablesListFragment;
import com.syteto.fragment.XvideosFragment;

/**
 * Launcher: one page per category, swiped or picked from the tab strip: matches, odds, the league
 * tables, then the short videos.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Entries 0–2 and 3–5 carry the same ids in the same order, so a match page and its odds page
     * differ only in the fragment they are handed. Inserting an entry before index 6 moves every
     * later page across the bounds in getItem.
     */
    final GoldCategories[] categories = {
            new GoldCategories("1010", "Live"),
            new GoldCategories("1011", "Results"),
            new GoldCategories("1012", "Schedule"),
            new GoldCategories("1010", "Live odds"),
            new GoldCategories("1011", "Result odds"),
            new GoldCategories("1012", "Schedule odds"),
            new GoldCategories("36", "North League"),
            new GoldCategories("31", "South League")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a position that has no fragment yet.
                // With 8 entries: 0–2 are matches, 3–5 odds, 6–7 tables and 8 the videos.
                if (position < 3) {
                    return MatchsListFragment.newInstance(categories[position]);
                } else if (position < 6) {
                    return OddsListFragment.newInstance(categories[position]);
                } else if (position < categories.length) {
                    return StatisticTablesListFragment.newInstance(categories[position]);
                }
                return XvideosFragment.newInstance();
            }

            @Override
            public int getCount() {
                // One more than the table for the video page, so 9 pages in all.
                return categories.length + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 8 lies past the table and takes the fixed title.
                return position < categories.length ? categories[position].name : "Videos";
            }
        });
    }
}
