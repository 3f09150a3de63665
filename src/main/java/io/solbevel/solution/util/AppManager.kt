package io.solbevel.solution.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory

/** The activities alive, oldest first. */
object AppManager {
    val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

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
        val config = Configuration(res.configuration)
        val stable = Configuration().apply { setToDefaults() }
        if (config.fontScale != 1f || config.densityDpi != Resources.getSystem().displayMetrics.densityDpi) {
            config.fontScale = stable.fontScale
            config.densityDpi = Resources.getSystem().displayMetrics.densityDpi
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}

object BitmapUtilW {
    /** The largest power of two that keeps the decoded image at least [reqWidth] x [reqHeight]. */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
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
