/*
 * Adds nothing to BaseFragment; the statistics pager uses it as its month page.
 */
package com.taltevo.android.oa.punch.fragment;

import com.taltevo.android.base.BaseFragment;

public class PunchStaticticsMonthFragment extends BaseFragment {
}
