package com.taltevo.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.taltevo.android.R;

/**
 * Shows the fragment named by class name, with the Bundle as its arguments.
 */
public class FragmentLaunch extends BaseFragmentActivity {
    public static final String KEY_FRAGMENT_NAME = "fragment_name";

    public static void launch(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_launch);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            Fragment fragment = Fragment.instantiate(this, args.getString(KEY_FRAGMENT_NAME), args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        }
    }
}
