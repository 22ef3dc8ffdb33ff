/*
 * Inflates a container layout and adds two buttons to it. Each button launches a named fragment
 * with a copy of this fragment's arguments plus a displayName set to the button's title. The
 * arguments given to newInstance therefore reach both screens opened from here.
 */
package com.taltevo.android.vendor.modual.park;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.park.lock.LockFragment;
import com.taltevo.android.vendor.modual.park.search.SearchCarFragment;

/**
 * The "more" tab: car search and lock, each opened with this tab's arguments.
 */
public class MoreFragment extends BaseFragment {

    public static MoreFragment newInstance(Bundle args) {
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.park_lines, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lines = (LinearLayout) view.findViewById(R.id.park_lines);
        addEntry(lines, "寻车", SearchCarFragment.class.getName());
        addEntry(lines, "锁车/解锁", LockFragment.class.getName());
    }

    /**
     * The title and fragment name are captured by the click listener, and each click builds a new
     * bundle.
     */
    private void addEntry(LinearLayout lines, final String title, final String fragmentName) {
        ParkPlainActivity.addButton(lines, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy is made so that the displayName put next stays out of this fragment's own
                // arguments, which the other button reuses.
                Bundle args = new Bundle(getArguments());
                // This is set after the copy, so it replaces any displayName that the tab's
                // arguments already carried.
                args.putString("displayName", title);
                FragmentLaunch.launch(getContext(), fragmentName, args);
            }
        });
    }
}
