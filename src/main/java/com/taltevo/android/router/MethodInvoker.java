package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * A route target that is a static method rather than a class.
 */
public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
