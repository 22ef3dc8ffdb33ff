/*
 * Gives the app-store "more" route a static entry point that passes the caller's bundle to
 * PlainFragment's launch, naming this class as the screen.
 */
package com.taltevo.android.modual.business.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route launcher/app-store/more: the plainest form, titled from displayName.
 */
public class BusinessCategoryFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, BusinessCategoryFragment.class, bundle);
    }
}
