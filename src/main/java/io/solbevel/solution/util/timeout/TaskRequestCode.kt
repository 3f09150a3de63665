package io.solbevel.solution.util.timeout

/**在handle(Long)方法传进去的状态码**/
@Retention(AnnotationRetention.SOURCE)
annotation class TaskRequestCode {
    /**
     * SOURCE retention keeps the annotation out of bytecode, but these constants are still
     * compiled in as literals.
     */
    companion object {
        /** 正常 */
        const val OK = 0L

        /** 没有返回 或 返回业务数据 超时  */
        const val TIME_OUT = 1L

        /** 未定义  */
        const val UNDEFINED = -1L

        /** 此事件模块被销毁，释放掉了  */
        const val DESTROY = 3L

        const val EMPTY = 4L
    }
}
