/*
 * Reads values from the "setting" shared preferences through a single instance. The preferences
 * are fetched on every call, so a value committed elsewhere is seen by the next read; App.onCreate
 * must already have run.
 */
package com.bradarix.dili.oppo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradarix.dili.App;

public class SettingSp {

    private static final SettingSp INSTANCE = new SettingSp();

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
