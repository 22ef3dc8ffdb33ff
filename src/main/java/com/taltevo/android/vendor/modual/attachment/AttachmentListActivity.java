/*
 * Gives callers one static entry that starts this plain activity through the inherited start
 * helper with their bundle.
 */
package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route attachment/detail: the plainest form, titled from displayName.
 */
public class AttachmentListActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, AttachmentListActivity.class, bundle);
    }
}
