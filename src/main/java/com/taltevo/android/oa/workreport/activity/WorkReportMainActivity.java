package com.taltevo.android.oa.workreport.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route work-report/index: the plainest form, titled from displayName.
 */
public class WorkReportMainActivity extends PlainActivity {
}
