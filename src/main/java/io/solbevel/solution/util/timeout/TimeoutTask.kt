/*
 * Adapts an ITimeout to a java.util.TimerTask, so that firing or cancelling reports back through
 * the OnTaskListener set on it.
 */
package io.solbevel.solution.util.timeout

import java.util.TimerTask

class TimeoutTask : TimerTask(), ITimeoutTask {

    override fun run() {
        listener?.onTaskTimeout(this)
    }

    override fun setTask(timeout: ITimeout) {
        this.task = timeout
    }

    override fun requireTask(): ITimeout = task

    override fun cancelTask() {
        cancel()
        listener?.onTaskCancel(this)
    }

    /**
     * Cancels without notifying the listener, for callers that drop the entry themselves.
     */
    override fun removeTask() {
        cancel()
    }

    override fun setOnTaskListener(listener: ITimeout.OnTaskListener) {
        this.listener = listener
    }

    private lateinit var task: ITimeout
    private var listener: ITimeout.OnTaskListener? = null
}
