package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route enterprise/contact: the plainest form, titled from displayName.
 */
public class EnterpriseContactsView extends PlainFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, EnterpriseContactsView.class, bundle);
    }
}
