/*
 * Registers a connectivity receiver on the application context when constructed. On each broadcast
 * it passes the current Wi-Fi state to every listener that is still reachable. Listeners sit
 * behind weak references in one list guarded by the instance lock; notification copies the live
 * ones under the lock and calls them outside it. isConnected and isWifi ask for the active network
 * on every call.
 */
package com.taltevo.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity and tells weakly held listeners whether the new connection is Wi-Fi.
 */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean isWifi);
    }

    private final Context mContext;
    private final List<WeakReference<NetStateListener>> mListeners = new ArrayList<>();

    public NetHelper(Context context) {
        // The application context outlives any activity passed in, so the receiver is not tied to
        // an activity.
        mContext = context.getApplicationContext();
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The state is read fresh from the connectivity service, not taken from the
                // intent.
                notifyListeners(isWifi());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active connection is Wi-Fi. */
    public boolean isWifi() {
        return isConnected() && getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        // Listeners are compared by identity, so one that is already held is not added twice.
        for (WeakReference<NetStateListener> reference : mListeners) {
            if (reference.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        // Walking backwards keeps the indices valid while removing, and entries whose listener has
        // been collected are dropped as well.
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            NetStateListener held = mListeners.get(i).get();
            if (held == null || held == listener) {
                mListeners.remove(i);
            }
        }
    }

    private void notifyListeners(boolean isWifi) {
        List<NetStateListener> listeners = new ArrayList<>();
        // Calling outside the lock lets a listener add or remove listeners from its callback
        // without the list changing in the middle of the loop.
        synchronized (this) {
            for (WeakReference<NetStateListener> reference : mListeners) {
                if (reference.get() != null) {
                    listeners.add(reference.get());
                }
            }
        }
        for (NetStateListener listener : listeners) {
            listener.onStateChange(isWifi);
        }
    }
}
