/*
 * Collects status bar settings into one StatusBarConfig through chained calls, then hands that
 * config to a new StatusBarController in apply. Every setter changes the same config and returns
 * this, so call apply last: it reads the config as it stands at that moment.
 */
package io.solbevel.solution.util

import android.app.Activity
import androidx.core.content.ContextCompat

class StatusBarOption private constructor(private val aty: Activity) {
    companion object {
        @JvmStatic
        fun with(aty: Activity): StatusBarOption {
            return StatusBarOption(aty)
        }
    }

    private var config: StatusBarConfig = StatusBarConfig()

    fun color(color: Int): StatusBarOption {
        this.config.color = color
        return this
    }

    fun colorRes(colorRes: Int): StatusBarOption {
        // Resolves the resource id to a colour int against the activity, then stores it through
        // color, so the two setters share one path.
        this.color(ContextCompat.getColor(aty, colorRes))
        return this
    }

    fun light(isLight: Boolean): StatusBarOption {
        this.config.isLight = isLight
        return this
    }

    fun userFakeStatusBar(userFakeStatusBar: Boolean): StatusBarOption {
        this.config.userFakeStatusBar = userFakeStatusBar
        return this
    }


    fun insert2StatusBar(insert2StatusBar: Boolean): StatusBarOption {
        this.config.insert2StatusBar = insert2StatusBar
        return this
    }

    /**
     * Builds a new controller on each call.
     */
    fun apply() = StatusBarController(aty).let { setter ->
        setter.set(config)
    }
}
