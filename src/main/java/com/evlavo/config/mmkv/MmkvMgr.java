package com.evlavo.config.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the ad library. MMKV's native library cannot load on the JVM, so the values live
 * in the SharedPreferences file "mmkv". AbsAdRootApp calls init before anything reads it.
 */
public class MmkvMgr {
    private static final MmkvMgr INSTANCE = new MmkvMgr();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static MmkvMgr get() {
        return INSTANCE;
    }

    public void setBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }
}
