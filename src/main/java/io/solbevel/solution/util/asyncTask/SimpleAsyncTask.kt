/*
 * Runs a computation off the main thread and hands its result to a main-thread callback.
 * Interface-based overloads post through ThreadUtils, while lambda-based overloads run on a shared
 * coroutine task and switch to Dispatchers.Main. Lifecycle-aware overloads check that the
 * lifecycle is at least CREATED before scheduling work and again once the background result
 * exists. If either check fails, the result is dropped without notice.
 */
package io.solbevel.solution.util.asyncTask

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.solbevel.solution.util.asyncTask.ThreadUtils.postTaskIoThread
import io.solbevel.solution.util.asyncTask.ThreadUtils.postTaskMainThreadDelay
import io.solbevel.solution.util.asyncTask.ThreadUtils.runTaskMainThread
import io.solbevel.solution.util.coroutine.CoroutineTask
import io.solbevel.solution.util.coroutine.CoroutineTaskHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SimpleAsyncTask {

    /**
     * One CoroutineTask is shared by every lambda and runSuspend overload. It is created on first
     * use under a lock, so concurrent first calls get the same instance.
     */
    private val coroutineTask: CoroutineTask by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoroutineTaskHelper.newTask()
    }

    fun <E : Any> run(
            lifecycle: Lifecycle, backgroundTask: BackgroundTask<E>,
            foregroundTask: ForegroundTask<E>
    ) {
        // A lifecycle still INITIALIZED or already DESTROYED schedules nothing, so the background
        // task never runs.
        if (!lifecycle.isValid()) {
            return
        }
        postTaskIoThread {
            // The background work is not cancelled by later lifecycle changes; only delivery of
            // its result is skipped.
            val data = backgroundTask.run()

            if (!lifecycle.isValid()) {
                return@postTaskIoThread
            }

            // The state is checked again here because the lifecycle can be destroyed between
            // posting this block and its run on the main thread.
            runTaskMainThread {
                if (!lifecycle.isValid()) {
                    return@runTaskMainThread
                }

                foregroundTask.run(data)
            }


        }
    }

    fun <E : Any> run(
            lifecycleOwner: LifecycleOwner, backgroundTask: BackgroundTask<E>,
            foregroundTask: ForegroundTask<E>
    ) {
        val lifecycle = lifecycleOwner.lifecycle
        if (!lifecycle.isValid()) {
            return
        }
        postTaskIoThread {
            val data = backgroundTask.run()

            // The lifecycle is read from the owner again at each check instead of reusing the
            // local captured above.
            if (!lifecycleOwner.lifecycle.isValid()) {
                return@postTaskIoThread
            }

            runTaskMainThread {
                if (!lifecycleOwner.lifecycle.isValid()) {
                    return@runTaskMainThread
                }

                foregroundTask.run(data)
            }


        }


    }

    fun <E : Any> run(backgroundTask: BackgroundTask<E>,
                      foregroundTask: ForegroundTask<E>
    ) {
        postTaskIoThread {
            val data = backgroundTask.run()

            runTaskMainThread {
                foregroundTask.run(data)
            }
        }
    }

    /**
     * Only delivery is delayed: the delay counts from the end of the background task and is passed
     * unchanged to postTaskMainThreadDelay.
     */
    fun <E : Any> run(delay: Long, backgroundTask: BackgroundTask<E>,
                      foregroundTask: ForegroundTask<E>
    ) {
        postTaskIoThread {
            val data = backgroundTask.run()

            postTaskMainThreadDelay(delay) {
                foregroundTask.run(data)
            }
        }
    }

    fun <E : Any> run(
            lifecycle: Lifecycle,
            backgroundTask: () -> E,
            foregroundTask: (E) -> Unit
    ) {
        if (!lifecycle.isValid()) {
            return
        }
        // The lifecycle is checked after the background lambda returns and before switching to
        // Main, with no further check inside the Main block.
        coroutineTask.runIoThread {
            val data = backgroundTask()

            if (!lifecycle.isValid()) {
                return@runIoThread
            }

            // withContext suspends the IO coroutine until foregroundTask returns on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                foregroundTask(data)
            }
        }
    }


    fun <E : Any> run(lifecycleOwner: LifecycleOwner,
                      backgroundTask: () -> E,
                      foregroundTask: (E) -> Unit) {

        if (!lifecycleOwner.lifecycle.isValid()) {
            return
        }
        coroutineTask.runIoThread {
            val data = backgroundTask()

            if (!lifecycleOwner.lifecycle.isValid()) {
                return@runIoThread
            }

            withContext(Dispatchers.Main) {
                foregroundTask(data)
            }
        }
    }

    fun <E : Any> run(
            backgroundTask: () -> E,
            foregroundTask: (E) -> Unit
    ) {
        coroutineTask.runIoThread {
            val data = backgroundTask()

            withContext(Dispatchers.Main) {
                foregroundTask(data)
            }
        }
    }


    /**
     * background receives the scope of the IO block and foreground receives the scope of the
     * withContext block. The lambdas themselves are not suspend functions.
     */
    fun <E : Any> runSuspend(
            lifecycle: Lifecycle,
            background: (CoroutineScope) -> E,
            foreground: (CoroutineScope, E) -> Unit
    ) {
        if (!lifecycle.isValid()) {
            return
        }
        coroutineTask.runIoThread {
            val data = background(this)

            if (!lifecycle.isValid()) {
                return@runIoThread
            }

            withContext(Dispatchers.Main) {
                foreground(this, data)
            }
        }
    }


    fun <E : Any> runSuspend(
            lifecycleOwner: LifecycleOwner,
            background: (CoroutineScope) -> E,
            foreground: (CoroutineScope, E) -> Unit
    ) {
        val lifecycle = lifecycleOwner.lifecycle
        if (!lifecycle.isValid()) {
            return
        }
        coroutineTask.runIoThread {
            val data = background(this)

            if (!lifecycleOwner.lifecycle.isValid()) {
                return@runIoThread
            }

            withContext(Dispatchers.Main) {
                foreground(this, data)
            }
        }
    }

    fun <E : Any> runSuspend(
            background: (CoroutineScope) -> E,
            foreground: (CoroutineScope, E) -> Unit
    ) {
        coroutineTask.runIoThread {
            val data = background(this)

            withContext(Dispatchers.Main) {
                foreground(this, data)
            }
        }
    }


    /**
     * True for CREATED, STARTED and RESUMED; false for INITIALIZED and DESTROYED, which rank below
     * CREATED.
     */
    internal fun Lifecycle.isValid() = this.currentState.isAtLeast(Lifecycle.State.CREATED)


}
