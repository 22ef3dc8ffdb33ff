/*
 * A page opened through FragmentLaunch, which gets the fragment by its class name and the Bundle
 * as its arguments.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route file-management/preview-details: the plainest form, titled from displayName.
 */
public class FileManagerViewerFragment extends PlainFragment {
    public static void launcherFragment(Context context, Bundle bundle) {
        launch(context, FileManagerViewerFragment.class, bundle);
    }
}
