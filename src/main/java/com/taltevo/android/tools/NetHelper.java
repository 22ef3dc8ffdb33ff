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
 * Watches connectivity and tells weakly held listeners whether the network is available.
 */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean isNetworkAvailable);
    }

    private final Context mContext;
    private final List<WeakReference<NetStateListener>> mListeners = new ArrayList<>();

    public NetHelper(Context context) {
        mContext = context.getApplicationContext();
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyListeners(isConnected());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        for (WeakReference<NetStateListener> reference : mListeners) {
            if (reference.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            NetStateListener held = mListeners.get(i).get();
            if (held == null || held == listener) {
                mListeners.remove(i);
            }
        }
    }

    private void notifyListeners(boolean available) {
        List<NetStateListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<NetStateListener> reference : mListeners) {
                if (reference.get() != null) {
                    listeners.add(reference.get());
                }
            }
        }
        for (NetStateListener listener : listeners) {
            listener.onStateChange(available);
        }
    }
}
