/*
 * Holds small app utilities. AppManager keeps a registration list of activities, and DisUtility
 * locks orientation and undoes user font and display scaling. BitmapUtilW picks a BitmapFactory
 * sample size from bounds already decoded into the options.
 */
package io.solbevel.solution.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.util.DisplayMetrics

/** The activities alive, oldest first. */
object AppManager {
    /**
     * In the order added; adding the same activity twice keeps two entries.
     */
    val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Null when no activity is registered.
     */
    fun currentActivity(): Activity? = activities.lastOrNull()
}

object DisUtility {
    /** Locks the activity to portrait. */
    fun setVerticalScreen(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Undoes the system's display-size and font-size settings for these resources. */
    @Suppress("DEPRECATION")
    fun disabledDisplayDpiChange(res: Resources) {
        // A copy, so the resources' own configuration changes only through updateConfiguration.
        val config = Configuration(res.configuration)
        val stable = Configuration().apply { setToDefaults() }
        // Nothing is updated when the font scale is already 1 and the density already matches the
        // stable one.
        if (config.fontScale != 1f || config.densityDpi != stableDensityDpi()) {
            config.fontScale = stable.fontScale
            config.densityDpi = stableDensityDpi()
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    /**
     * The stable density (API 24+) ignores the user's display size setting. Older versions use the
     * system resources' current density.
     */
    private fun stableDensityDpi(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) DisplayMetrics.DENSITY_DEVICE_STABLE
        else Resources.getSystem().displayMetrics.densityDpi
}

object BitmapUtilW {
    /** The largest power of two that keeps the decoded image at least [reqWidth] x [reqHeight]. */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        // Example: 4000x3000 with req 1000x750 gives halves of 2000x1500. The loop reaches 2, then
        // 4, and stops because 500 < 1000, so the result is 4 and the image decodes at 1000x750.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
