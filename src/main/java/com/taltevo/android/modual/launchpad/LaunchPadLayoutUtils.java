package com.taltevo.android.modual.launchpad;

import com.google.gson.JsonParseException;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;

public class LaunchPadLayoutUtils {

    /** The group's instance config parsed into the class, or null when it has none that parses. */
    public static <T> T getInstanceConfig(LaunchPadLayoutGroupDTO layoutGroup, Class<T> clazz) {
        if (layoutGroup == null || Utils.isNullString(layoutGroup.getInstanceConfig())) {
            return null;
        }
        try {
            return GsonHelper.fromJson(layoutGroup.getInstanceConfig(), clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
