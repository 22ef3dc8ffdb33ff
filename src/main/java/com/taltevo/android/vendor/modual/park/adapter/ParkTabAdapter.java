package com.taltevo.android.vendor.modual.park.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The parking tabs: titles and fragments by position from the two lists the screen keeps and
 * refills. Pages are told apart by their fragment, so a refill shows the new fragments.
 */
public class ParkTabAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> mTitles;
    private final SparseArray<Fragment> mFragments;
    private final Map<Fragment, Long> mIds = new IdentityHashMap<>();

    public ParkTabAdapter(FragmentManager fm, ArrayList<String> titles, SparseArray<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A new id for each fragment it is handed.
        Fragment fragment = mFragments.get(position);
        if (!mIds.containsKey(fragment)) {
            mIds.put(fragment, (long) mIds.size());
        }
        return mIds.get(fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOfValue((Fragment) object);
        return index < 0 ? POSITION_NONE : mFragments.keyAt(index);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
