package com.taltevo.android.modual.launchpad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The home tab: the launchpad page, a vertical container (launchpad_container) for its widgets.
 */
public class LaunchPadFragment extends BaseFragment {

    public static LaunchPadFragment newInstance() {
        return new LaunchPadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_launchpad, container, false);
    }
}
