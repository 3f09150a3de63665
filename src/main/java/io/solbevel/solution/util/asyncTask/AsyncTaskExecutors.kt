/*
 * Supplies three shared thread pools and factories for new ones. Each shared pool is created once,
 * on first access, under a lock. Threads get the base name plus a counter from
 * NumberThreadFactory. The fixed-size pools take their size from requireThreads.
 */
package io.solbevel.solution.util.asyncTask

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AsyncTaskExecutors {

    val UNBOUNDED: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Executors.newCachedThreadPool(NumberThreadFactory("bat-async-unbounded"))
    }

    val BOUNDED: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Executors.newFixedThreadPool(requireThreads(), NumberThreadFactory("bat-async-bounded"))
    }

    val SERIAL: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Executors.newSingleThreadExecutor(NumberThreadFactory("bat-async-serial"))
    }

    fun newCachedSingleThreadExecutor(name: String): ExecutorService {
        // One thread with an unbounded queue. Because of allowCoreThreadTimeOut, that thread ends
        // after 15 seconds idle and is recreated for later tasks. All its threads share the same
        // name.
        val executor = ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                ThreadFactory { r -> Thread(r, name) })
        executor.allowCoreThreadTimeOut(true)
        return executor
    }

    fun newFixedThreadExecutor(name: String) = Executors.newFixedThreadPool(requireThreads(), NumberThreadFactory(name))
    fun newCachedThreadPool(name: String) = Executors.newCachedThreadPool(NumberThreadFactory(name))

    @Suppress("SpellCheckingInspection")
    internal class NumberThreadFactory(private val baseName: String) : ThreadFactory {
        // The counter starts at 0, so the first thread is "name-0", then "name-1".
        private val counter: AtomicInteger by lazy { AtomicInteger() }
        override fun newThread(r: Runnable): Thread =
                Thread(r, baseName + "-" + counter.getAndIncrement())
    }

    /**
     * Uses one fewer thread than there are cores, kept between 2 and 4. With 8 cores, 7 is capped
     * to 4; with 2 cores, 1 is raised to 2.
     */
    internal fun requireThreads(): Int =
            (Runtime.getRuntime().availableProcessors() - 1)
                    .coerceAtMost(4)
                    .coerceAtLeast(2)
}
