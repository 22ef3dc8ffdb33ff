/*
 * Gives the family member-apply route a static entry point that passes the caller's bundle to
 * PlainFragment's launch, naming this class as the screen.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route family/member-apply: the plainest form, titled from displayName.
 */
public class FamilyMemberApplyHandleFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, FamilyMemberApplyHandleFragment.class, bundle);
    }
}
