package io.solbevel.solution.util.timeout

interface ITimeoutScheduler {

    /**
     * 获取某个任务
     * @param qid int
     * @return ITimeout?
     */
    fun getTimeout(qid: Int): ITimeout?

    /**
     * 添加一个任务
     * @param task ITimeout
     */
    fun addTimeout(task: ITimeout)

    /**
     * 取消一个任务
     * @param task ITimeout
     */
    fun cancelTimeout(task: ITimeout)

    /**
     * 通过qid取消一个任务
     * @param qid int
     * @return ITimeout?
     */
    fun cancelTimeout(qid: Int): ITimeout?

    /**
     * 使所有的任务超时
     */
    fun timeoutAllTask()

    /**
     * Called for tasks whose delay has elapsed, and for every task flushed by timeoutAllTask.
     */
    fun setOnTimeoutListener(listener: OnTimeoutListener)

    /**
     * 移除所有任务并停止计时器
     */
    fun reset()
}
