/*
 * Context extensions: one unwraps ContextWrapper layers until it finds an Activity, and the other
 * returns the window size in pixels using the API that fits the SDK level.
 */
package io.solbevel.compose.core.ex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Size
import android.view.WindowManager

fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // Each pass peels one wrapper; a base that is not a wrapper ends the loop, which then
        // yields null.
        context = context.baseContext
    }
    return null
}

fun Context.getWindowSize(): Size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val currentWindowMetrics = wm.currentWindowMetrics
    Size(currentWindowMetrics.bounds.width(), currentWindowMetrics.bounds.height())
} else {
    resources.displayMetrics.run {
        Size(widthPixels, heightPixels)
    }
}
