package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads pictures into image views: the default image at once, the picture at the URL once it has
 * loaded off the main thread.
 */
public class RequestManager {

    public static void applyPortrait(NetworkImageView view, int defaultResId, String url) {
        view.setImageResource(defaultResId);
        view.setTag(url);
        if (Utils.isNullString(url)) {
            return;
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Bitmap, NetworkImageView>(view) {
            @Override
            protected Bitmap doInBackground(NetworkImageView target, Object... params) {
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(NetworkImageView target, Bitmap bitmap) {
                // Only while the view still shows the same URL and the picture could be read.
                if (bitmap != null && url.equals(target.getTag())) {
                    target.setImageBitmap(bitmap);
                }
            }
        });
    }
}
