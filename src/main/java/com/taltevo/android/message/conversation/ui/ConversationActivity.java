package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route conversation/open: the plainest form, titled from displayName.
 */
public class ConversationActivity extends PlainActivity {
    public static void conversation(Context context, Bundle bundle) {
        start(context, ConversationActivity.class, bundle);
    }
}
