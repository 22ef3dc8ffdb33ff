/*
 * Overlay state view laid over a content view inside a FrameLayout. attach must run before any
 * state method, since they all use mView and mContent. loading, loadingSuccessButEmpty, error and
 * networkblocked go through show, which records the state in mState, hides the content and shows
 * the overlay; loadingSuccess hides the overlay again. A tap on the overlay runs retry, which
 * picks the Callback method from mState.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.view.UiSceneView;

/**
 * A state view over a screen's content: loading, loaded, empty, failed or no network; a tap on
 * the empty, failed or no-network state calls back to retry, and a tap on the failed or no-network
 * state of a callback that listens for retry (UiSceneView.OnUiSceneRetryListener) loads it again.
 */
public class Progress {

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

    /**
     * State codes for retry; 0 stands for loading or loaded, and a tap in that state calls back
     * nothing.
     */
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_NETWORK_BLOCKED = 3;

    private final Context mContext;
    private final Callback mCallback;
    private LinearLayout mView;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private View mContent;
    private int mState;

    public Progress(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void attach(FrameLayout root, View content) {
        mContent = content;
        mView = new LinearLayout(mContext);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setGravity(Gravity.CENTER);
        // A clickable overlay takes the touches itself, so the hidden content below cannot be
        // tapped.
        mView.setClickable(true);
        mProgressBar = new ProgressBar(mContext);
        mTextView = new TextView(mContext);
        mTextView.setGravity(Gravity.CENTER);
        mView.addView(mProgressBar);
        mView.addView(mTextView);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        // Added to the root after the content, so the FrameLayout draws it on top; it starts
        // hidden until a state is shown.
        root.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setVisibility(View.GONE);
    }

    public View getView() {
        return mView;
    }

    public void loading() {
        // State 0, so tapping the spinner does nothing.
        show(0, true, null);
    }

    public void loadingSuccess() {
        mState = 0;
        mView.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    /** Shows the empty state with its text; the image and the button text are optional. */
    public void loadingSuccessButEmpty(int imageRes, String text, String buttonText) {
        // show clears any earlier image first, so the image is set afterwards; an imageRes of 0 or
        // less leaves text only.
        show(STATE_EMPTY, false, text);
        if (imageRes > 0) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        }
    }

    public void error() {
        show(STATE_ERROR, false, mContext.getString(R.string.progress_error));
    }

    public void networkblocked() {
        show(STATE_NETWORK_BLOCKED, false, mContext.getString(R.string.progress_network_blocked));
    }

    private void show(int state, boolean loading, String text) {
        mState = state;
        // INVISIBLE keeps the content's place in the layout, so it reappears without a relayout
        // jump.
        mContent.setVisibility(View.INVISIBLE);
        mView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mTextView.setText(text);
        // Clears an image left by an earlier empty state.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void retry() {
        // Without a callback a tap does nothing.
        if (mCallback == null) {
            return;
        }
        switch (mState) {
            case STATE_EMPTY:
                mCallback.todoAfterEmpty();
                break;
            case STATE_ERROR:
                mCallback.todoAfterError();
                break;
            case STATE_NETWORK_BLOCKED:
                mCallback.todoAfterNetworkBlocked();
                break;
        }
        if ((mState == STATE_ERROR || mState == STATE_NETWORK_BLOCKED)
                && mCallback instanceof UiSceneView.OnUiSceneRetryListener) {
            loading();
            ((UiSceneView.OnUiSceneRetryListener) mCallback).onUiSceneRetry();
        }
    }
}
