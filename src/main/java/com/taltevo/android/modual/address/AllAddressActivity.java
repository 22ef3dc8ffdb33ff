package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The user's address list: its plainest form, a screen titled from displayName (the list itself
 * is not in this code).
 */
public class AllAddressActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DISPLAY_NAME, title);
        actionActivity(activity, bundle);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        start(context, AllAddressActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_plain);
        initToolbar(R.id.toolbar);
    }
}
