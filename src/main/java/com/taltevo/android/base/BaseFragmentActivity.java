package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.Request;

import java.util.ArrayList;
import java.util.List;

import android.app.ProgressDialog;

/**
 * Base of the app's screens: runs requests, shows a progress dialog, guards menu taps and takes
 * its title from a displayName extra.
 */
public class BaseFragmentActivity extends AppCompatActivity {
    public static final String KEY_DISPLAY_NAME = "displayName";

    private long mLastMenuClickTime = -MildClickListener.MIN_CLICK_INTERVAL;
    private ProgressDialog mProgressDialog;
    /** The requests this screen executed: those still running end when it is destroyed. */
    private final List<Request> mRequests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String displayName = getIntent().getStringExtra(KEY_DISPLAY_NAME);
        if (!Utils.isNullString(displayName)) {
            setTitle(displayName);
        }
    }

    /** Starts the screen by Intent with the Bundle as its extras; a new task from a context that is no Activity. */
    public static void start(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Sets the layout's toolbar as the support action bar, with home as up. */
    protected void initToolbar(int toolbarId) {
        setSupportActionBar((Toolbar) findViewById(toolbarId));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void executeRequest(Request request) {
        mRequests.add(request);
        request.start();
    }

    public void executeCancel(Request request) {
        request.cancel();
    }

    /** Shows the modal progress dialog; the caller's code tells which wait it is. */
    public void showProgressDialog(int code) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(getString(R.string.progress_loading));
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        long now = SystemClock.elapsedRealtime();
        if (!MildClickListener.isMild(mLastMenuClickTime, now)) {
            return true;
        }
        mLastMenuClickTime = now;
        return onOptionsItemMildSelected(item);
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        for (Request request : mRequests) {
            request.end();
        }
        super.onDestroy();
    }
}
