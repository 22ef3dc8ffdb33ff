package com.taltevo.android.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * Route internal/ads/preload: this code holds no ads to preload, so it does nothing.
 */
public class AdsPreloadService {

    public static void preload(Context context, Bundle bundle) {
    }
}
