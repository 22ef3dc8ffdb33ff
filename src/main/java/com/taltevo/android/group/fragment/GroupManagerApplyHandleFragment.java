/*
 * Gives the group manager-apply route a static entry point that passes the caller's bundle to
 * PlainFragment's launch, naming this class as the screen.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route group/manager-apply: the plainest form, titled from displayName.
 */
public class GroupManagerApplyHandleFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, GroupManagerApplyHandleFragment.class, bundle);
    }
}
