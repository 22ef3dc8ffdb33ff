/*
 * POSTs one command's JSON with the user id header on the background thread that Request.start
 * uses, reads the whole reply and parses it with Gson. RUNNING, then the parsed reply or QUIT, is
 * posted to the owning RestRequestBase on the main thread. Any failure, a non-200 HTTP status
 * included, ends in QUIT.
 */
package com.taltevo.android.volley.vendor.impl;

import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs a command as JSON and parses the JSON reply into the response class with Gson.
 */
public class GsonRequest<T extends RestResponseBase> extends Request<T> {
    public static final String HEADER_UID = "X-Uid";
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final RestRequestBase mRestRequest;
    private final String mUrl;
    private final String mBody;
    private final long mUid;
    private final Class<T> mClazz;
    private volatile boolean mDelivered;

    public GsonRequest(RestRequestBase restRequest, String url, String body, long uid, Class<T> clazz) {
        mRestRequest = restRequest;
        mUrl = url;
        mBody = body;
        mUid = uid;
        mClazz = clazz;
    }

    @Override
    protected void perform() {
        post(new Runnable() {
            @Override
            public void run() {
                mRestRequest.onStateChanged(RestRequestBase.RestState.RUNNING);
            }
        });
        T response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty(HEADER_UID, String.valueOf(mUid));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(mBody.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP status other than 200 is turned into an exception, so it falls into the same
            // QUIT path as a network or parse failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies the stream until read reports its end (-1) and collects all bytes before
                // decoding, so a UTF-8 character split across two reads is decoded whole.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            response = GsonHelper.fromJson(bytes.toString("UTF-8"), mClazz);
        } catch (Exception e) {
            response = null;
        }
        final T result = response;
        post(new Runnable() {
            @Override
            public void run() {
                // Set only when this runnable runs, which post skips once cancelled; after it,
                // cancel does nothing.
                mDelivered = true;
                if (result == null) {
                    mRestRequest.onStateChanged(RestRequestBase.RestState.QUIT);
                } else {
                    mRestRequest.deliverResponse(result);
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Once the outcome is delivered there is nothing left to cancel.
        if (isCanceled() || mDelivered) {
            return;
        }
        super.cancel();
        // Posted straight to the handler rather than through post, because post drops runnables
        // once isCanceled is true, which super.cancel has just made it.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mRestRequest.onStateChanged(RestRequestBase.RestState.QUIT);
            }
        });
    }

    @Override
    public void end() {
        // Clears the callback before cancelling, so the QUIT that cancel posts reaches no one.
        mRestRequest.setRestCallback(null);
        cancel();
    }

    private void post(Runnable runnable) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs on the main thread, not when it is posted, so a
                // cancel that lands in between still suppresses it.
                if (!isCanceled()) {
                    runnable.run();
                }
            }
        });
    }
}
