package com.lanrevo.counter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import io.solbevel.solution.baseView.AtyContainer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens screens the way the app does: fragments through AtyContainer.startFgt, activities by intent. */
object LanrevoTestHost {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun hostFragment(f: Fragment): Activity {
        AtyContainer.startFgt(app, f)
        return launch(shadowOf(app).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** A tap, then a second passes on the main looper (ButterKnife re-enables clicks from a posted runnable). */
    fun click(v: android.view.View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Runs the main looper until [done] holds (worker threads post their results to it). */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }
}
