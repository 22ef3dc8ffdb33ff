/*
 * Hosts the two attendance pages in punch_container, switched by a TabLayout. Each page is added
 * once under its title as fragment tag, then hidden and shown on later switches, so it keeps its
 * state. The toolbar title follows the chosen tab.
 */
package com.taltevo.android.oa.punch.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.fragment.PunchFragment;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsFragment;

/**
 * Attendance: two tabs, 打卡 (PunchFragment) and 统计 (PunchStatisticsFragment). Both read
 * "organizationId" from this activity's intent. A tab's page is made the first time it is chosen.
 */
public class PunchActivity extends BaseFragmentActivity {
    /**
     * Each title serves as tab label, fragment tag and toolbar title; index 0 maps to
     * PunchFragment, any other to PunchStatisticsFragment.
     */
    private static final String[] TITLES = {"打卡", "统计"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punch_activity);
        initToolbar(R.id.punch_toolbar);

        TabLayout tabLayout = findViewById(R.id.punch_tabs);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is added after the tabs, and TabLayout selects the first tab as it is
        // added, so no callback comes for it; hence the explicit showTab below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // After recreation the fragment manager restores pages under their tags, and showTab finds
        // them instead of adding duplicates.
        showTab(tabLayout.getSelectedTabPosition());
    }

    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every existing page is hidden first, so only the chosen one is visible afterwards.
        for (String title : TITLES) {
            Fragment fragment = fragmentManager.findFragmentByTag(title);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TITLES[position]);
        if (fragment == null) {
            fragment = position == 0 ? new PunchFragment() : new PunchStatisticsFragment();
            transaction.add(R.id.punch_container, fragment, TITLES[position]);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the transaction at once, so the next findFragmentByTag sees a freshly
        // added page and a quick tab switch cannot add it twice.
        transaction.commitNow();
        setTitle(TITLES[position]);
    }
}
