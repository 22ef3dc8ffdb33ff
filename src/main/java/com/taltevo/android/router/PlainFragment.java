package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * The plainest page that a route opens through FragmentLaunch, which titles it from displayName;
 * it shows nothing more.
 */
public class PlainFragment extends BaseFragment {

    /** Opens the fragment through FragmentLaunch with the Bundle as its arguments. */
    public static void launch(Context context, Class<? extends Fragment> clazz, Bundle bundle) {
        FragmentLaunch.launch(context, clazz.getName(), bundle);
    }
}
