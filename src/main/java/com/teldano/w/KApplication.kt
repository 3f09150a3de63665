/*
 * Sets up the application process: it keeps a global reference to itself, exposes lazily built
 * preferences and a shared coroutine scope, configures the Compose theme and logging, and tracks
 * activities. The lifecycle callbacks keep lastAty pointing at the FragmentActivity most recently
 * created, started or resumed, and clear it when that activity stops. atyMain holds the latest
 * AtyMain until it is destroyed. Every companion lazy reads instance, so none may be touched
 * before onCreate assigns it.
 */
package com.teldano.w

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner

import com.evlavo.basicdemo.MyApplication

import io.solbevel.solution.WSolution
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.helper.DataSaverPreferences
import io.solbevel.solution.logger.WLogUtil
import io.solbevel.solution.util.AppManager
import io.solbevel.solution.util.DisUtility

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class KApplication : MyApplication() {
    companion object {
        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: KApplication
            private set

        val dataSaverPreferences by lazy { DataSaverPreferences(instance) }
        val sp by lazy { instance.getSharedPreferences("KApplication", Context.MODE_PRIVATE) }

        /**
         * SupervisorJob keeps one failing child from cancelling the others, the handler logs
         * uncaught errors, and Main.immediate runs work at once when already on the main thread.
         */
        val appScope by lazy {
            CoroutineScope(
                SupervisorJob() +
                        CoroutineExceptionHandler { coroutineContext, throwable ->
                            WLogUtil.errorTrace(throwable)
                        } + Dispatchers.Main.immediate
            )
        }
    }

    var inBackground: Boolean = false

    var atyMain: AtyMain? = null
    var lastAty: FragmentActivity? = null


    override fun onCreate() {
        super.onCreate()
        // Set right after super.onCreate so later setup and the lazies can read it.
        instance = this

        WSolution.init(this)

        AppThemeHolder.appColor = ThisLightColor.appColor
        AppThemeHolder.blackTint = true
        AppThemeHolder.centerTitle = true
        AppThemeHolder.lightColor = ThisLightColor
        AppThemeHolder.themeAdapterAuto = false

        WLogUtil.init("计算器5", false, true)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                DisUtility.setVerticalScreen(activity)
                AppManager.addActivity(activity)
                if (activity is FragmentActivity) {
                    lastAty = activity
                }
                // atyMain keeps the last created AtyMain until that activity is destroyed.
                if (activity is AtyMain) {
                    atyMain = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Re-points lastAty when the user returns to an activity that was only stopped,
                // not recreated.
                if (activity is FragmentActivity && lastAty != activity) {
                    lastAty = activity
                }
            }

            override fun onActivityResumed(activity: Activity) {
                DisUtility.disabledDisplayDpiChange(activity.resources)
                if (activity is FragmentActivity && lastAty != activity) {
                    lastAty = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Clears only when the stopped activity is the current one: going from A to B
                // starts B before A stops, so lastAty stays B.
                if (lastAty == activity) {
                    lastAty = null
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.removeActivity(activity)
                // Comparison by identity, so destroying another AtyMain instance leaves the
                // current one in place.
                if (atyMain == activity) {
                    atyMain = null
                }
            }
        })
        reg()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    private fun reg() {
        // Registers a process-wide observer that gets whole-app lifecycle events, not per-activity
        // ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }
}
