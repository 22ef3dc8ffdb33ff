package com.taltevo.android.vendor.modual.workflow;

import com.taltevo.android.router.PlainActivity;

/**
 * Route workflow/detail: the plainest form, titled from displayName.
 */
public class FlowCaseSimpleDetailActivity extends PlainActivity {
}
