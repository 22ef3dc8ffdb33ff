package com.taltevo.android.vendor.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.main.fragment.ActivityCategoryFragment;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.common.ActivityActionData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page for each category, titled with its name. The action data belongs to a category's
 * activity list, which this code does not hold, so the pages do not take it.
 */
public class ActivitiesTabAdapter extends FragmentPagerAdapter {
    private final List<ActivityCategoryDTO> mCategories;

    public ActivitiesTabAdapter(FragmentManager fm, ActivityActionData actionData, List<ActivityCategoryDTO> categories) {
        super(fm);
        // A copy: the caller refills its list before it sets the next adapter, and a pager's
        // adapter must not change its count unannounced.
        mCategories = new ArrayList<>(categories);
    }

    @Override
    public Fragment getItem(int position) {
        return ActivityCategoryFragment.newInstance(mCategories.get(position));
    }

    /** Pages are kept by category, so a rebuilt adapter finds each category's own page. */
    @Override
    public long getItemId(int position) {
        Long id = mCategories.get(position).getId();
        return id == null ? position : id;
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getName();
    }
}
