/*
 * Opens the Bundle's url extra with ACTION_VIEW through RouterByAction.start, which shows the
 * unsupported toast when no app can view it. redirect behaves exactly like open.
 */
package com.taltevo.android.browser.oauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.dispatcher.RouterByAction;

/**
 * Routes browser/e and browser/i: views the Bundle's url.
 */
public class UrlHandler {

    public static void open(Context context, Bundle bundle) {
        RouterByAction.start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("url"))));
    }

    public static void redirect(Context context, Bundle bundle) {
        open(context, bundle);
    }
}
