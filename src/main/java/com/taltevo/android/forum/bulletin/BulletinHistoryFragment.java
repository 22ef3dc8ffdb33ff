/*
 * Opens through FragmentLaunch by class name and puts an empty FrameLayout as its content, so the
 * screen shows only what its base class and host add around it.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * The bulletin history screen, in its plainest form: titled by its displayName, showing nothing more.
 */
public class BulletinHistoryFragment extends BaseFragment {

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, BulletinHistoryFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh, empty FrameLayout is the whole content; container and saved state are not used.
        return new FrameLayout(getContext());
    }
}
