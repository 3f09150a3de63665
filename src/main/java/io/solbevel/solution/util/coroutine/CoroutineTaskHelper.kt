package io.solbevel.solution.util.coroutine

import io.solbevel.solution.logger.WLogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** A scope for background work that can be cancelled as a whole. */
class CoroutineTask {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun runIoThread(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun cancel() = scope.cancel()
}

object CoroutineTaskHelper {
    private val global by lazy { CoroutineTask() }

    fun newTask(): CoroutineTask = CoroutineTask()

    /** Runs [block] on the IO threads; an error is logged, not thrown. */
    fun runIoThreadTryCatchPrintTrack(block: suspend CoroutineScope.() -> Unit): Job = global.runIoThread {
        try {
            block()
        } catch (t: Throwable) {
            WLogUtil.errorTrace(t)
        }
    }
}
