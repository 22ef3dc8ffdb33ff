/*
 * Holds process-wide state that other code reads statically: the application context, a NetHelper
 * and a list of weakly held listeners for context changes. onCreate sets the context and NetHelper
 * and registers the route mappings, so those statics are null until it has run. Listeners join
 * through bindContext and are called by notifyContextChanged, which also drops any listener that
 * has been collected.
 */
package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;

import com.taltevo.android.router.RouterMapping_application;
import com.taltevo.android.tools.NetHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: the app-wide context, the network watcher and the context-change listeners.
 */
public class TaltevoApp extends Application {

    public interface OnContextChangedListener {
        void onContextChanged();
    }

    private static Context sContext;
    private static NetHelper sNetHelper;
    /**
     * Weak references let a bound listener, such as a screen, be collected without unbinding. The
     * list is guarded by locking on itself.
     */
    private static final List<WeakReference<OnContextChangedListener>> sContextListeners = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        sNetHelper = new NetHelper(this);
        RouterMapping_application.map();
        synchronized (sContextListeners) {
            // Each application instance starts with no listeners.
            sContextListeners.clear();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static NetHelper getNetHelper() {
        return sNetHelper;
    }

    /** Holds the listener weakly; it hears when the current community or organization changes. */
    public static void bindContext(OnContextChangedListener listener) {
        synchronized (sContextListeners) {
            sContextListeners.add(new WeakReference<>(listener));
        }
    }

    public static void notifyContextChanged() {
        List<OnContextChangedListener> listeners = new ArrayList<>();
        synchronized (sContextListeners) {
            // Walking backward means removing index i leaves the indices still to visit unchanged.
            // Inserting at 0 keeps binding order, e.g. bound A, B, C gives [A, B, C].
            for (int i = sContextListeners.size() - 1; i >= 0; i--) {
                OnContextChangedListener listener = sContextListeners.get(i).get();
                if (listener == null) {
                    sContextListeners.remove(i);
                } else {
                    listeners.add(0, listener);
                }
            }
        }
        // Callbacks run from the copy, outside the lock. A callback can therefore bind a new
        // listener without changing the list being walked; that listener hears from the next
        // notification on.
        for (OnContextChangedListener listener : listeners) {
            listener.onContextChanged();
        }
    }
}
