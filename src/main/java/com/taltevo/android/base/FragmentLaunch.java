/*
 * Hosts any fragment named by class. launch copies the caller's arguments, adds the class name
 * under fragment_name and starts this activity. onCreate then builds that fragment with the whole
 * extras Bundle as its arguments.
 */
package com.taltevo.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.R;

/**
 * Shows the fragment named by class name, with the Bundle as its arguments.
 */
public class FragmentLaunch extends BaseFragmentActivity {
    public static final String KEY_FRAGMENT_NAME = "fragment_name";

    public static void launch(Context context, String fragmentName, Bundle args) {
        // Copying leaves the caller's Bundle untouched; a null one becomes empty.
        Bundle extras = args == null ? new Bundle() : new Bundle(args);
        extras.putString(KEY_FRAGMENT_NAME, fragmentName);
        start(context, FragmentLaunch.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_launch);
        initToolbar(R.id.toolbar);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would show a second one.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // The arguments carry fragment_name itself as well as displayName.
            Fragment fragment = Fragment.instantiate(this, args.getString(KEY_FRAGMENT_NAME), args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        }
    }
}
