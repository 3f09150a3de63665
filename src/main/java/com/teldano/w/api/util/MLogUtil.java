/*
 * Forwards messages to android.util.Log and drops any call whose level is below a static
 * threshold. The threshold starts at VERBOSE, so everything prints until isDebug(false) raises it
 * to WARN. After that, v, d and i calls are dropped while w and e still print. The one-argument
 * overloads log under the fixed tag CL. This threshold is separate from MLogger's, so each must be
 * set on its own.
 */
package com.teldano.w.api.util;

/**
 * Log日志打印工具
 */
public class MLogUtil {

    /**
     * Compared with each call's level; Log levels rise from VERBOSE up to ASSERT, so a call prints
     * only when its level is at least this value.
     */
    private static int logLevel = android.util.Log.VERBOSE;
    private static final String DEFAULT_TAG = "CL";

    public static final int VERBOSE = android.util.Log.VERBOSE;
    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int WARN = android.util.Log.WARN;
    public static final int ERROR = android.util.Log.ERROR;
    public static final int ASSERT = android.util.Log.ASSERT;

    public  static void i(String tag, String msg){
        if (logLevel <= INFO) {
            android.util.Log.i(tag, msg);
        }
    }

    public  static void v(String tag, String msg) {
        if (logLevel <= VERBOSE) {
            android.util.Log.v(tag, msg);
        }
    }

    public  static void d(String tag, String msg) {
        if (logLevel <= DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public  static void e(String tag, String msg) {
        if (logLevel <= ERROR) {
            android.util.Log.e(tag, msg);
        }
    }

    public  static void e(String tag, String msg, Throwable e) {
        if (logLevel <= ERROR) {
            android.util.Log.e(tag, msg, e);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= WARN) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    /**
     * Only two settings exist: true allows every level, and false keeps just WARN and ERROR.
     */
    public static void isDebug(boolean isDebug){
        if (isDebug) {
            logLevel = VERBOSE;
        } else {
            logLevel = WARN;
        }
    }
}
