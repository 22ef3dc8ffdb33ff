/*
 * Starts this fragment's screen through the inherited launch, handing over the route's Bundle.
 */
package com.taltevo.android.contacts.enterprisecontact;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route enterprise/member-apply: the plainest form, titled from displayName.
 */
public class EnterpriseMemberApplyHandleFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, EnterpriseMemberApplyHandleFragment.class, bundle);
    }
}
