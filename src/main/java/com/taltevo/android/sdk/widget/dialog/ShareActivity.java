package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route share/default: the plainest form, titled from displayName.
 */
public class ShareActivity extends PlainActivity {
    public static void action(Context context, Bundle bundle) {
        start(context, ShareActivity.class, bundle);
    }
}
