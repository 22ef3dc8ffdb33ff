/*
 * Gives the activity enroll-detail route a static entry point that passes the caller's bundle to
 * PlainFragment's launch, naming this class as the screen.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route activity/enroll-detail: the plainest form, titled from displayName.
 */
public class ActivityEnrollDetailFragment extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, ActivityEnrollDetailFragment.class, bundle);
    }
}
