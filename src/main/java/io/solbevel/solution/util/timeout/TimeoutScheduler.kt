/*
 * Runs one java.util.Timer for many ITimeout requests, each wrapped in a TimeoutTask and kept in a
 * Vector until it fires, is cancelled or is cleared. List changes lock the Vector, which is the
 * same monitor its own methods use. When a task fires, the Timer thread calls onTaskTimeout here,
 * which drops the wrapper and forwards its ITimeout to the OnTimeoutListener, if one is set.
 */
package io.solbevel.solution.util.timeout

import java.util.Timer
import java.util.Vector

@Suppress("unused")
class TimeoutScheduler : ITimeoutScheduler, ITimeout.OnTaskListener {

    private val timeouts by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<ITimeoutTask>()
    }

    private val timer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Timer()
    }

    override fun addTimeout(task: ITimeout) {
        synchronized(timeouts) {
            val timeout = TimeoutTask()
            timeout.setTask(task)
            timeout.setOnTaskListener(this)
            timeouts.add(timeout)
            // Seconds become a Long of milliseconds, so 30 gives 30000 ms without Int overflow.
            timer.schedule(timeout, task.requireTimeoutSeconds() * 1000L)
        }
    }

    override fun cancelTimeout(task: ITimeout) {
        synchronized(timeouts) {
            val iterator = timeouts.iterator()
            while (iterator.hasNext()) {
                val timeout = iterator.next()
                // Matches by equals and removes every wrapper for that task, not just the first.
                if (timeout.requireTask() == task) {
                    iterator.remove()
                    // cancelTask also calls onTaskCancel, which finds the entry already gone.
                    timeout.cancelTask()
                }
            }
        }
    }

    override fun cancelTimeout(qid: Int): ITimeout? {
        synchronized(timeouts) {
            if (!timeouts.isEmpty()) {
                val n = timeouts.size
                for (i in 0 until n) {
                    val requestId: Int = timeouts[i].requireTask().requireRequestId()
                    if (requestId == qid) {
                        // removeTask stops the timer without a callback, and returning at once
                        // keeps the index i valid.
                        timeouts[i].removeTask()
                        return timeouts.removeAt(i).requireTask()
                    }
                }
            }
        }
        return null
    }

    override fun getTimeout(qid: Int): ITimeout? {
        synchronized(timeouts) {
            if (!timeouts.isEmpty()) {
                val n = timeouts.size
                for (i in 0 until n) {
                    val requestId: Int = timeouts[i].requireTask().requireRequestId()
                    if (requestId == qid) {
                        // Returns the first match, and the task stays scheduled.
                        return timeouts[i].requireTask()
                    }
                }
            }
        }
        return null
    }

    override fun timeoutAllTask() {
        synchronized(timeouts) {
            val tem: MutableList<ITimeoutTask> = ArrayList()
            val iterator = timeouts.iterator()
            while (iterator.hasNext()) {
                val timeout = iterator.next()
                timeout.removeTask()
                tem.add(timeout)
                iterator.remove()
            }
            timeouts.clear()
            if (!tem.isEmpty()) {
                for (vo in tem) {
                    // Runs with the list already empty and the lock still held; calls back in from
                    // the same thread still work, since monitors are reentrant.
                    listener?.onTaskTimeout(vo.requireTask())
                }
            }
        }
    }

    override fun setOnTimeoutListener(listener: OnTimeoutListener) {
        this.listener = listener
    }

    override fun reset() {
        synchronized(timeouts) {
            for (task in timeouts) {
                task.removeTask()
            }
            timeouts.clear()
        }
        // Purges the removed tasks but keeps the Timer, which the shared scheduler goes on using.
        timer.purge()
    }

    private var listener: OnTimeoutListener? = null

    /**
     * Called from the Timer thread; the Vector's own synchronized methods guard the removal.
     */
    override fun onTaskTimeout(timeout: ITimeoutTask) {
        if (timeouts.contains(timeout)) {
            timeouts.remove(timeout)
        }
        listener?.onTaskTimeout(timeout.requireTask())
    }

    override fun onTaskCancel(timeout: ITimeoutTask) {
        if (timeouts.contains(timeout)) {
            timeouts.remove(timeout)
        }
    }

    companion object {
        /**
         * One shared scheduler, created on first access.
         */
        val scheduler: ITimeoutScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeoutScheduler()
        }
    }
}
