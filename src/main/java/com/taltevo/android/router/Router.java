/*
 * Resolves a route string to a registered target and launches it. map fills a static
 * path-to-Target table. open picks the target, using the browser/e entry with a "url" extra for
 * http or https. It builds a Bundle from typed query values, then from the Route's parameters.
 * Finally it either calls the target's invoker or starts its class, for a result when asked and
 * possible.
 */
package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens zl://&lt;path&gt;?&lt;query&gt; routes: the mapped class is started with the query values
 * typed by its ExtraTypes and the route's parameters put by their own type, or the mapped
 * MethodInvoker is handed the same Bundle. An http(s) URL goes to the browser/e route.
 */
public class Router {
    private static final String TAG = "Router";
    private static final String PATH_BROWSER = "browser/e";

    private static final Map<String, Target> sTargets = new HashMap<>();

    private static class Target {
        final Class<?> clazz;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Target(Class<?> clazz, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.clazz = clazz;
            this.invoker = invoker;
            this.extraTypes = extraTypes;
        }
    }

    public static synchronized void map(String path, Class<?> clazz, MethodInvoker invoker, ExtraTypes extraTypes) {
        // A null ExtraTypes becomes an empty one, which leaves every query value a string under
        // its own key; mapping a path again replaces the old target.
        sTargets.put(path, new Target(clazz, invoker, extraTypes == null ? new ExtraTypes() : extraTypes));
    }

    public static void open(Route route) {
        open(route, -1);
    }

    public static void openForResult(Route route, int requestCode) {
        open(route, requestCode);
    }

    private static void open(Route route, int requestCode) {
        Context context = route.getContext();
        Uri uri = Uri.parse(route.getPath());
        String scheme = uri.getScheme();
        Bundle bundle = new Bundle();
        String path;
        Target target;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            path = PATH_BROWSER;
            target = getTarget(path);
            bundle.putString("url", route.getPath());
        } else {
            path = uri.getAuthority() + (uri.getPath() == null ? "" : uri.getPath());
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            target = getTarget(path);
            if (target != null) {
                // Each value is typed by its original query key but stored under the transferred
                // name: with id declared int and mapped to userId, ?id=42 becomes the int extra
                // userId = 42.
                for (String key : uri.getQueryParameterNames()) {
                    put(bundle, target.extraTypes.transfer(key),
                            target.extraTypes.typed(key, uri.getQueryParameter(key)));
                }
            }
        }
        if (target == null) {
            ELog.e(TAG, "no route for " + route.getPath());
            return;
        }
        // Route parameters are put after the query values, so a parameter with the same key
        // overrides the query's value.
        for (Map.Entry<String, Object> param : route.getParams().entrySet()) {
            put(bundle, param.getKey(), param.getValue());
        }
        // An invoker takes precedence over the class, and the request code is not used on that
        // path.
        if (target.invoker != null) {
            target.invoker.invoke(context, bundle);
            return;
        }
        // A result is asked for only with a non-negative code and an Activity context; otherwise
        // openForResult falls back to a plain start.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, target.clazz).putExtras(bundle), requestCode);
        } else {
            BaseFragmentActivity.start(context, target.clazz, bundle);
        }
    }

    private static synchronized Target getTarget(String path) {
        return sTargets.get(path);
    }

    /** Puts the value by its own type. */
    static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 arrives as the string
            // 1.5.
            bundle.putString(key, value.toString());
        }
    }
}
