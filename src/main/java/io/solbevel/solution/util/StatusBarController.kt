/*
 * Applies a StatusBarConfig to the activity's window. It first sets whether content fits the
 * system windows and whether the bar icons are dark. It then paints the bar colour either on the
 * window itself or on a tagged full-width view added to the decor view. The view is looked up by
 * its tag on each call, so repeated calls reuse one view. A call without userFakeStatusBar removes
 * that view and puts the colour back on the window.
 */
package io.solbevel.solution.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * What StatusBarOption sets: the bar colour, dark icons (isLight), a view painted under a
 * transparent bar (userFakeStatusBar), and content drawn under the bar (insert2StatusBar).
 */
class StatusBarConfig(
    var color: Int = Color.TRANSPARENT,
    var isLight: Boolean = true,
    var userFakeStatusBar: Boolean = false,
    var insert2StatusBar: Boolean = false,
)

class StatusBarController(private val aty: Activity) {
    fun set(config: StatusBarConfig) {
        val window = aty.window
        WindowCompat.setDecorFitsSystemWindows(window, !config.insert2StatusBar)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.isLight
        val decor = window.decorView as ViewGroup
        val fake = decor.findViewWithTag<View>(FAKE_TAG)
        if (config.userFakeStatusBar) {
            @Suppress("DEPRECATION")
            window.statusBarColor = Color.TRANSPARENT
            val bar = fake ?: View(aty).also {
                it.tag = FAKE_TAG
                val id = aty.resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the platform has no status_bar_height dimen; the
                // view then gets height 0 and shows nothing.
                val h = if (id > 0) aty.resources.getDimensionPixelSize(id) else 0
                decor.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h))
            }
            bar.setBackgroundColor(config.color)
        } else {
            fake?.let { decor.removeView(it) }
            @Suppress("DEPRECATION")
            window.statusBarColor = config.color
        }
    }

    private companion object {
        const val FAKE_TAG = "StatusBarController.fake"
    }
}
