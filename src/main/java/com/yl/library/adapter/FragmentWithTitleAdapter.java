/*
 * Serves fragments and their titles by position from two lists the caller passes in. The lists are
 * held by reference, so later changes by the caller show through. The two must be in the same
 * order, and titles needs at least as many entries as fragments.
 */
package com.yl.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over fragments, each with the title a TabLayout shows for it.
 */
public class FragmentWithTitleAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public FragmentWithTitleAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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
        // The page count comes from fragments alone, so every position the pager asks for must
        // also exist in titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
