/*
 * Starts through actionActivity with no extras. On create it inflates a plain layout, sets up the
 * toolbar and title, and shows the cached user's nickname.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.rest.user.UserInfo;

/**
 * The profile editor: its plainest form, showing the cached user (the editor itself is not in
 * this code).
 */
public class MyProfileEditorActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity) {
        // No extras are passed, because the screen reads what it shows from the user cache.
        activity.startActivity(new Intent(activity, MyProfileEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_plain);
        initToolbar(R.id.toolbar);
        setTitle(R.string.account_profile_title);
        UserInfo userInfo = UserCacheSupport.get(this);
        // With no cached user, the text view keeps whatever the layout gives it.
        if (userInfo != null) {
            ((TextView) findViewById(R.id.account_text)).setText(userInfo.getNickName());
        }
    }
}
