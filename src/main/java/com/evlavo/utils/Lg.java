package com.evlavo.utils;

import android.util.Log;

/**
 * Log helper of the ad library, under the tag "evlavo".
 */
public class Lg {
    private static final String TAG = "evlavo";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(int code, String msg) {
        Log.e(TAG, "code: " + code + ", msg: " + msg);
    }
}
