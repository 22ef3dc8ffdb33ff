/*
 * Gives the group invite-apply route a static entry point that passes the caller's bundle to
 * PlainFragment's launch, naming this class as its screen.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route group/invite-apply: the plainest form, titled from displayName.
 */
public class GroupMemberApplyHandleFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, GroupMemberApplyHandleFragment.class, bundle);
    }
}
