package io.solbevel.solution.util.timeout

/**
 * In TimeoutTask, cancelTask fires onTaskCancel, while removeTask stops the timer without any
 * callback.
 */
interface ITimeoutTask {

    /**
     * 当前的超时任务
     */
    fun setTask(timeout: ITimeout)

    /**
     * 要求返回当前的超时任务
     */
    fun requireTask(): ITimeout


    /** 取消任务,  */
    fun cancelTask()

    /**
     * 移除任务
     */
    fun removeTask()

    /**
     * 超时或取消回调
     * @param listener OnTaskListener
     */
    fun setOnTaskListener(listener: ITimeout.OnTaskListener)
}
