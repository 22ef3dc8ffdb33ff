/*
 * Gives callers one static entry that opens this plain fragment through the inherited launch
 * helper, passing their bundle on.
 */
package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route association/main: the plainest form, titled from displayName.
 */
public class AssociationIndexFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, AssociationIndexFragment.class, bundle);
    }
}
