package io.solbevel.solution.logger

import android.util.Log

/**
 * The app's logcat writer: one tag, set by [init]; nothing is written while it is off.
 */
object WLogUtil {
    var tag = "WLog"
        private set
    var showLog = true
        private set
    var showTrace = true
        private set

    @JvmStatic
    fun init(tag: String, showLog: Boolean, showTrace: Boolean) {
        this.tag = tag
        this.showLog = showLog
        this.showTrace = showTrace
    }

    @JvmStatic
    fun d(msg: String) {
        if (showLog) Log.d(tag, msg)
    }

    /** Errors are written even with the log off, while traces are on. */
    @JvmStatic
    fun errorTrace(t: Throwable) {
        if (showLog || showTrace) Log.e(tag, t.message ?: t.toString(), t)
    }
}

object Logger {
    @JvmStatic
    fun d(msg: String) = WLogUtil.d(msg)

    @JvmStatic
    fun d(tag: String, msg: String) = WLogUtil.d("$tag: $msg")

    @JvmStatic
    fun d(format: String, vararg args: Any?) = WLogUtil.d(String.format(format, *args))

    @JvmStatic
    fun e(msg: String) {
        if (WLogUtil.showLog || WLogUtil.showTrace) Log.e(WLogUtil.tag, msg)
    }
}
