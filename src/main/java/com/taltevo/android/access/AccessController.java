package com.taltevo.android.access;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;

public class AccessController {

    /** AUTH passes when a user is signed in; otherwise the user is told to sign in. */
    public static boolean verify(Activity activity, Access access) {
        if (access == Access.AUTH && !LocalPreferences.isLoggedIn(activity)) {
            ToastManager.showToastShort(activity, R.string.access_need_login);
            return false;
        }
        return true;
    }
}
