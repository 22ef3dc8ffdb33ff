/*
 * Builds a page for one category by storing only the category's name in its arguments and showing
 * that name in a centred text view.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.rest.activity.ActivityCategoryDTO;

/**
 * A page of the activity categories: shows its category. The category's activity list is not in
 * this code.
 */
public class ActivityCategoryFragment extends BaseFragment {
    private static final String KEY_CATEGORY_NAME = "categoryName";

    public static ActivityCategoryFragment newInstance(ActivityCategoryDTO category) {
        ActivityCategoryFragment fragment = new ActivityCategoryFragment();
        Bundle args = new Bundle();
        // Only the name is stored, in the arguments, which the framework restores when it
        // recreates the fragment through its no-argument constructor.
        args.putString(KEY_CATEGORY_NAME, category.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // Requires the arguments set by newInstance, because an instance built any other way has
        // none here.
        textView.setText(getArguments().getString(KEY_CATEGORY_NAME));
        return textView;
    }
}
