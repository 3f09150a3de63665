package io.solbevel.solution.util.timeout

interface ITimeout {
    /** 设置此Timeout返回的状态码、并标记状态码 **/
    fun handle(errorCode: Long)

    /**
     * 设置包含的 业务数据
     * @param pack 业务数据
     * @param status 状态码
     */
    fun handle(pack: Any?, status: Long)

    /**
     * The scheduler's lookups by qid compare against this value, and only the first match is used.
     */
    fun requireRequestId(): Int

    interface OnTaskListener {
        fun onTaskTimeout(timeout: ITimeoutTask)
        fun onTaskCancel(timeout: ITimeoutTask)
    }

    /** 超时时间 **/
    fun requireTimeoutSeconds(): Int
}
