package com.taltevo.android.ads;

import com.taltevo.android.router.PlainActivity;

/**
 * Route internal/ads/poster, internal/ads/poster/default: the plainest form, titled from displayName.
 */
public class PosterAdsActivity extends PlainActivity {
}
