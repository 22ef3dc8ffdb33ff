/*
 * Builds three child fragments and their titles in onCreate. In onViewCreated it puts them in a
 * ViewPager through a FragmentPagerAdapter and binds the tab layout to it. The two lists are
 * parallel: index i of mFragments has title i of mTitles, and that index is the tab position that
 * getFragmentIndex reports.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.launchpad.LaunchPadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs: home (the launchpad page), activities and account, each a child fragment.
 */
public class MainFragment extends BaseFragment {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.add(LaunchPadFragment.newInstance());
        mTitles.add(getString(R.string.account_tab_home));
        mFragments.add(ActivitiesScrollableTabFragment.newInstance(null, true));
        mTitles.add(getString(R.string.account_tab_activities));
        mFragments.add(AccountFragment.newInstance());
        mTitles.add(getString(R.string.combo_account));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = (ViewPager) findViewById(R.id.account_view_pager);
        // Every tab is kept, so that each is attached before the pager makes it the visible one.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // their state belongs with it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance each time. FragmentPagerAdapter asks for it only when
                // no fragment is attached for that position yet.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // These titles become the tab texts when the tab layout is set up with the pager.
                return mTitles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.account_tab_layout)).setupWithViewPager(viewPager);
    }

    /** The tab's position, or -1 for a fragment that is not one of the tabs. */
    public int getFragmentIndex(Fragment fragment) {
        // indexOf compares with equals, which Fragment keeps as identity, so only the listed
        // instances match.
        return mFragments.indexOf(fragment);
    }
}
