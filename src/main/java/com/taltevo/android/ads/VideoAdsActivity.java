package com.taltevo.android.ads;

import com.taltevo.android.router.PlainActivity;

/**
 * Route internal/ads/video, internal/ads/video/default: the plainest form, titled from displayName.
 */
public class VideoAdsActivity extends PlainActivity {
}
