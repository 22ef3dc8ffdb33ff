package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.RouterByAction;

/**
 * The plainest screen that a route opens: titled from displayName, showing nothing more.
 */
public class PlainActivity extends BaseFragmentActivity {

    /** Starts the screen by Intent with the Bundle as its extras. */
    public static void start(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        RouterByAction.start(context, new Intent(context, clazz).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_launch);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
