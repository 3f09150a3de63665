/*
 * String extensions that log the receiver at debug, warning or error level under one shared tag.
 */
@file:JvmName("LogKt")

package com.teldano.w

import android.util.Log

/**
 * Because this is false, none of the three functions writes anything.
 */
private val showLog: Boolean = false

fun String.log() {
    if (showLog) {
        Log.d("\u549a\u549a\u549a\u549a", this)
    }
}

fun String.logW() {
    if (showLog) {
        Log.w("\u549a\u549a\u549a\u549a", this)
    }
}

fun String.logE() {
    if (showLog) {
        Log.e("\u549a\u549a\u549a\u549a", this)
    }
}
