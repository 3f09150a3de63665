package io.solbevel.solution.util.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window

/** The window of the activity behind [ctx], null when it has none. */
fun findWindow(ctx: Context): Window? {
    var c: Context? = ctx
    while (c is ContextWrapper) {
        if (c is Activity) return c.window
        c = c.baseContext
    }
    return null
}
