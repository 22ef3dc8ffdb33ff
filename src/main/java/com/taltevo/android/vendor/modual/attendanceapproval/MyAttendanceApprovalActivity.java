package com.taltevo.android.vendor.modual.attendanceapproval;

import com.taltevo.android.router.PlainActivity;

/**
 * Route attendance/approval: the plainest form, titled from displayName.
 */
public class MyAttendanceApprovalActivity extends PlainActivity {
}
