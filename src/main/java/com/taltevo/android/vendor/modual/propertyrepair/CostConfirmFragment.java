package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route property-repair/costconfirm: the plainest form, titled from displayName.
 */
public class CostConfirmFragment extends PlainFragment {
    /**
     * actionActivity opens this fragment by passing the caller's Bundle and this class to the
     * inherited launch.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, CostConfirmFragment.class, bundle);
    }
}
