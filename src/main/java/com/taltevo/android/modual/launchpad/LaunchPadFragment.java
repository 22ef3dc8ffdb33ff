/*
 * Hosts the home launchpad with a single Bulletin widget placed in launchpad_container.
 * onViewCreated gives the widget a layout group located at "/home", makes its view, adds it at
 * full width, then binds it; onDestroyView calls the widget's onDestroy. The widget's requests go
 * through mRequestHandler, which forwards calls and cancels to this fragment's executeRequest and
 * executeCancel, and starts activities for results from this fragment.
 */
package com.taltevo.android.modual.launchpad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.launchpad.view.Bulletin;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;

/**
 * The home tab: the launchpad page, a vertical container (launchpad_container) for its widgets.
 */
public class LaunchPadFragment extends BaseFragment {
    private static final String LOCATION = "/home";

    private Bulletin mBulletin;

    /**
     * Both progress callbacks do nothing, so the widget shows no progress through this fragment;
     * requestForResult does not use its listener argument.
     */
    private final RequestHandler mRequestHandler = new RequestHandler() {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }
    };

    public static LaunchPadFragment newInstance() {
        return new LaunchPadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bulletin's group has no instance config: the widget keeps its defaults.
        LaunchPadLayoutGroupDTO group = new LaunchPadLayoutGroupDTO();
        // setLayoutGroup copies this location into the widget's mItemLocation.
        group.setLocation(LOCATION);
        mBulletin = new Bulletin(getActivity(), new Handler(), mRequestHandler);
        // The group is set before newView and bindView so the widget already knows its location
        // and config when it makes and fills its view.
        mBulletin.setLayoutGroup(group);
        ((ViewGroup) findViewById(R.id.launchpad_container)).addView(mBulletin.newView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // bindView runs only after the view from newView has been added to the container.
        mBulletin.bindView();
    }

    @Override
    public void onDestroyView() {
        // The widget's onDestroy calls its cancelUpdateData before the view goes.
        mBulletin.onDestroy();
        super.onDestroyView();
    }
}
