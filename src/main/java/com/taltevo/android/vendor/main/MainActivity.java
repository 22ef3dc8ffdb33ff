/*
 * Sets the toolbar as the support action bar and makes sure one MainFragment sits in the
 * container, exposing it to other code.
 */
package com.taltevo.android.vendor.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.fragment.MainFragment;

/**
 * The launcher: a support action bar over MainFragment and its tabs.
 */
public class MainActivity extends BaseFragmentActivity {

    private MainFragment mMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // first to avoid adding a second one.
        mMainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mMainFragment == null) {
            mMainFragment = new MainFragment();
            // commitNow attaches the fragment before onCreate returns, so getMainFragment gives an
            // added fragment from then on.
            getSupportFragmentManager().beginTransaction().add(R.id.container, mMainFragment).commitNow();
        }
    }

    public MainFragment getMainFragment() {
        return mMainFragment;
    }
}
