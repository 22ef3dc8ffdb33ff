/*
 * Serves a fixed list of fragments to a ViewPager, taking the page count from the fragment list
 * and each tab title from the same index of the title list.
 */
package com.taltevo.android.oa.punch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles; index i of each list describes the same page.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> mTitleList;
    private final List<Fragment> mFragmentList;

    public BaseViewPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        mTitleList = titleList;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title for every fragment: a title list shorter than the fragment list throws
        // here for the later pages.
        return mTitleList.get(position);
    }
}
