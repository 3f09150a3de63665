/*
 * Tests SimpleAsyncTask.run with two lifecycle owners. For a resumed owner, the background task
 * records its thread and returns 6 * 7, and the foreground task records whether it ran on the main
 * looper. The test polls for up to 5 s, draining the main looper every 20 ms, and then expects 42,
 * main-thread delivery, and a work thread other than the test's own. For a destroyed owner,
 * neither task may run; this is checked after a 200 ms wait and a drained looper.
 */
package io.solbevel.solution.util.asyncTask

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SimpleAsyncTask: the work runs off the main thread and its result is handed to the main thread, unless the owner is destroyed. */
@RunWith(RobolectricTestRunner::class)
class SimpleAsyncTaskTest {

    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        /**
         * createUnsafe skips the registry's main-thread check. Setting CREATED first matters
         * because a registry cannot move from INITIALIZED straight to DESTROYED.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED; currentState = state }
    }

    @Test
    fun resultOnMainThreadOnlyForLiveOwner() {
        var result: Int? = null
        var onMain = false
        var workThread: Thread? = null
        SimpleAsyncTask.run(Owner(Lifecycle.State.RESUMED), object : BackgroundTask<Int> {
            override fun run(): Int { workThread = Thread.currentThread(); return 6 * 7 }
        }, object : ForegroundTask<Int> {
            override fun run(result: Int) { onMain = Looper.myLooper() == Looper.getMainLooper(); resultSet(result) }
            fun resultSet(r: Int) { result = r }
        })
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Robolectric's main looper runs posted work only when idled, so each pass delivers
            // whatever the worker has posted so far.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(42, result)
        assertTrue(onMain)
        assertTrue(workThread != Thread.currentThread())

        var ran = false
        SimpleAsyncTask.run(Owner(Lifecycle.State.DESTROYED), object : BackgroundTask<Int> {
            override fun run(): Int { ran = true; return 1 }
        }, object : ForegroundTask<Int> {
            override fun run(result: Int) { ran = true }
        })
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, ran)
    }
}
