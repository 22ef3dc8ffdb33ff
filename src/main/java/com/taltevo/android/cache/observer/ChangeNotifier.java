/*
 * Creates one ContentObserver per watched URI, all posting to a main-thread Handler, and passes
 * each change to a single listener together with the URI that changed. The constructor only builds
 * the observers. register attaches them and unregister detaches them, so callers pair the two
 * calls, for example across a screen's lifetime.
 */
package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Tells its listener, on the main thread, which of the watched URIs changed.
 */
public class ChangeNotifier {

    public interface ContentListener {
        void onContentDirty(Uri uri);
    }

    private final Context mContext;
    private final Uri[] mUris;
    private final ContentObserver[] mObservers;

    public ChangeNotifier(Context context, Uri[] uris, final ContentListener listener) {
        // Keeping the application context means the notifier holds no activity.
        mContext = context.getApplicationContext();
        mUris = uris;
        mObservers = new ContentObserver[uris.length];
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < uris.length; i++) {
            final Uri watched = uris[i];
            mObservers[i] = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    // When the platform reports no URI, the watched one is passed instead, so the
                    // listener always receives a URI.
                    listener.onContentDirty(uri == null ? watched : uri);
                }
            };
        }
    }

    public ChangeNotifier register() {
        for (int i = 0; i < mUris.length; i++) {
            // true also reports changes on descendant URIs, such as a child path of a watched URI.
            mContext.getContentResolver().registerContentObserver(mUris[i], true, mObservers[i]);
        }
        return this;
    }

    public void unregister() {
        for (ContentObserver observer : mObservers) {
            mContext.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
