/*
 * Reacts to lifecycle events of the owner it is registered with: it logs each event, clears
 * KApplication.instance.inBackground on start and sets it on stop, and on destroy cancels the
 * shared appScope before calling Process.killProcess.
 */
package com.teldano.w

import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.solbevel.solution.logger.Logger

import kotlinx.coroutines.cancel

class AppLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.d("App", "onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppShow() {
        Logger.d("App", "onAppShow")
        KApplication.instance.inBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppPause() {
        Logger.d("App", "onAppPause")
        // ON_STOP, paired with ON_START, marks the app as backgrounded.
        KApplication.instance.inBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppClose() {
        Logger.d("App", "onAppClose")
        // Cancelling appScope first stops coroutines launched in it, such as the event collector
        // in AtyMain, before the process call.
        KApplication.appScope.cancel()
        Process.killProcess(0)
    }
}
