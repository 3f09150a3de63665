/*
 * Moves work between the Android main thread and a background pool. Main-thread work goes through
 * one lazily built Handler on the main Looper, and background work goes to
 * AsyncTaskExecutors.UNBOUNDED. runOnUiTaskSync blocks the calling thread until its task has run
 * on the main thread.
 */
package io.solbevel.solution.util.asyncTask

import android.os.Handler
import android.os.Looper
import io.solbevel.solution.util.tryFinally
import java.util.concurrent.CountDownLatch

object ThreadUtils {

    private val uiHandler: android.os.Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(Looper.getMainLooper())
    }

    fun isUiThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    fun assertUiThread() {
        if (!isUiThread()) {
            throw IllegalStateException("当前不是主线程")
        }
    }

    /**
     * Runs inline when already on the main thread; otherwise it posts the task and may return
     * before the task runs.
     */
    fun runTaskMainThread(task: Runnable) = if (isUiThread()) task.run()
    else postTaskMainThread(task)

    fun postTaskMainThread(task: Runnable) {
        uiHandler.post(task)
    }

    fun postTaskMainThreadDelay(delayMillis: Long, task: Runnable) {
        uiHandler.postDelayed(task, delayMillis)
    }

    fun postTaskIoThread(task: Runnable) {
        AsyncTaskExecutors.UNBOUNDED.execute(task)
    }

    fun removeUiTask(task: Runnable) {
        uiHandler.removeCallbacks(task)
    }

    fun runOnUiTaskSync(task: Runnable) {
        if (isUiThread()) {
            task.run()
        } else {
            // One count: the caller waits in await until the posted wrapper counts down after
            // task.run.
            val latch = CountDownLatch(1)
            runTaskMainThread(Runnable {
                tryFinally({ task.run() }, { latch.countDown() })
            })
            try {
                latch.await()
            } catch (e: InterruptedException) {
                // Currently we don't have a way to handle thread interruptions. Let's fail fast.
                // 当前还没有中断线程的方案，快速崩溃
                throw AssertionError(e)
            }
        }
    }
}
