package com.taltevo.android.router;

import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The plainest screen that a route opens: titled from displayName, showing nothing more.
 */
public class PlainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_launch);
        initToolbar(R.id.toolbar);
    }
}
