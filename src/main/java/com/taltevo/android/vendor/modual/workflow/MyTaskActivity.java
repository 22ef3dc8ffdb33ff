package com.taltevo.android.vendor.modual.workflow;

import com.taltevo.android.router.PlainActivity;

/**
 * Route workflow/tasks: the plainest form, titled from displayName.
 */
public class MyTaskActivity extends PlainActivity {
}
