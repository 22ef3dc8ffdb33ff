package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A screen's state view; a screen that offers a retry implements {@link OnUiSceneRetryListener}.
 */
public class UiSceneView extends FrameLayout {

    public interface OnUiSceneRetryListener {
        void onUiSceneRetry();
    }

    public UiSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
