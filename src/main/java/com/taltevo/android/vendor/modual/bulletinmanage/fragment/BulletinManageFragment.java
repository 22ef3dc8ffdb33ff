/*
 * Gives callers one static entry that opens this plain fragment through the inherited launch
 * helper, passing their bundle on.
 */
package com.taltevo.android.vendor.modual.bulletinmanage.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route bulletin/own-by-org: the plainest form, titled from displayName.
 */
public class BulletinManageFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, BulletinManageFragment.class, bundle);
    }
}
