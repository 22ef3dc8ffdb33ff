/*
 * Shows the lot's notice summary and its contact, one line each, under the user-notice title.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The lot's notice to users: its summary and contact.
 */
public class UserNoticeActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, String summary, String noticeContact) {
        Intent intent = new Intent(context, UserNoticeActivity.class);
        intent.putExtra("summary", summary);
        intent.putExtra("noticeContact", noticeContact);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户须知");
        // The summary is shown as is; a missing contact shows as "null" after the label.
        addLine(getIntent().getStringExtra("summary"));
        addLine("联系方式：" + getIntent().getStringExtra("noticeContact"));
    }
}
