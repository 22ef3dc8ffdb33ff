package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;

/**
 * Base of the launchpad widgets: newView() makes the widget's view, bindView() fills it, and
 * updateStatus() tells its state (1 loading, 2 has content, 3 failed, 4 empty).
 */
public abstract class LaunchPadBaseView {
    protected Context mContext;
    protected Handler mHandler;
    protected RequestHandler mRequestHandler;
    protected View mView;
    /** Whether the widget stays hidden until it has content. */
    protected boolean mHiddenInitial;
    protected LaunchPadLayoutGroupDTO mLayoutGroup;
    protected String mItemLocation;
    protected int mCurrentStatus;

    public LaunchPadBaseView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        mContext = activity;
        mHandler = handler;
        mRequestHandler = requestHandler;
    }

    /** The widget's group on the launchpad: its instance config and location. */
    public void setLayoutGroup(LaunchPadLayoutGroupDTO layoutGroup) {
        mLayoutGroup = layoutGroup;
        mItemLocation = layoutGroup == null ? null : layoutGroup.getLocation();
    }

    public abstract View newView();

    public abstract void bindView();

    public abstract void updateData();

    public void cancelUpdateData() {
    }

    public void onDestroy() {
        cancelUpdateData();
    }

    /** Records the status; the widget shows while it has content, or always unless mHiddenInitial. */
    protected void updateStatus(int status) {
        mCurrentStatus = status;
        if (mView != null) {
            mView.setVisibility(status == 2 || !mHiddenInitial ? View.VISIBLE : View.GONE);
        }
    }
}
