/*
 * Receives each ITimeout that fires or that timeoutAllTask expires.
 */
package io.solbevel.solution.util.timeout

interface OnTimeoutListener {
    fun onTaskTimeout(task: ITimeout)
}
