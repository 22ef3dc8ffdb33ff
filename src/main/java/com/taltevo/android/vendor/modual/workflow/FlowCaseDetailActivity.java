package com.taltevo.android.vendor.modual.workflow;

import com.taltevo.android.router.PlainActivity;

/**
 * Route workflow/toDealDetail: the plainest form, titled from displayName.
 */
public class FlowCaseDetailActivity extends PlainActivity {
}
