/*
 * Serves androidx fragments from a list by position, with tab titles from a parallel array that
 * can be replaced in place. Titles change only through updateTitles, and only when the count of
 * new titles equals the old one.
 */
package com.tortemex.izhiliao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void updateTitles(List<String> userTabTitles) {
        // A list of a different length is ignored with no change and no notify.
        if (titles.length == userTabTitles.size()) {
            // The array is large enough, so toArray writes into titles itself and getPageTitle
            // returns the new strings after the refresh.
            userTabTitles.toArray(titles);
            notifyDataSetChanged();
        }
    }
}
