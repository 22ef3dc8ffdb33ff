/*
 * Base fragment that gives subclasses activity-style helpers: findViewById on its own view, the
 * support action bar, titles and request tracking. onCreate reads the displayName argument into
 * mActionBarTitle. executeRequest records each request it starts, and onDestroy ends all of them.
 * Each helper returns null or does nothing when the view or the activity is absent.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.taltevo.android.volley.framwork.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: views by id, title, requests; the title comes from a displayName
 * argument.
 */
public class BaseFragment extends Fragment {
    protected String mActionBarTitle;
    /** The requests this screen executed: those still running end when it is destroyed. */
    private final List<Request> mRequests = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The title is only stored here; this class does not set it on the activity.
            mActionBarTitle = getArguments().getString(BaseFragmentActivity.KEY_DISPLAY_NAME);
        }
    }

    public View findViewById(int id) {
        // Null before the view is created or after it is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    public ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is detached or the host is no AppCompatActivity.
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setTitle(int resId) {
        if (getActivity() != null) {
            getActivity().setTitle(resId);
        }
    }

    public void executeRequest(Request request) {
        mRequests.add(request);
        request.start();
    }

    public void executeCancel(Request request) {
        // The request stays in mRequests, so onDestroy still calls end on it.
        request.cancel();
    }

    @Override
    public void onDestroy() {
        for (Request request : mRequests) {
            request.end();
        }
        super.onDestroy();
    }

    public boolean isFinishing() {
        // A detached fragment counts as finishing, so late callbacks can test this and skip UI
        // work.
        return getActivity() == null || getActivity().isFinishing();
    }
}
