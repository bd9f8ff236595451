/*
 * Holds one Gson, created at class load and reused by every caller.
 */
package com.bradarix.dili.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

}
