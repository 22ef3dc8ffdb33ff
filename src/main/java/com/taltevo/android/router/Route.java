/*
 * Carries what Router.open needs: the Context to start from, the path string and named parameters.
 * Builder collects the parameters in insertion order, and build hands its own map to the Route.
 */
package com.taltevo.android.router;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A route to open: a zl:// path (or an http(s) URL) with its parameters.
 */
public class Route {
    private final Context mContext;
    private final String mPath;
    private final Map<String, Object> mParams;

    private Route(Builder builder) {
        mContext = builder.mContext;
        mPath = builder.mPath;
        // The map is shared, not copied, so calling withParam on the same Builder after build
        // still changes this Route.
        mParams = builder.mParams;
    }

    public Context getContext() {
        return mContext;
    }

    public String getPath() {
        return mPath;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public static class Builder {
        private final Context mContext;
        private String mPath;
        private final Map<String, Object> mParams = new LinkedHashMap<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder path(String path) {
            mPath = path;
            return this;
        }

        /**
         * A repeated key replaces the earlier value but keeps its original position in the
         * LinkedHashMap.
         */
        public Builder withParam(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        public Route build() {
            return new Route(this);
        }
    }
}
