package io.solbevel.solution.util.cache

import java.util.concurrent.TimeUnit

/** 缓存策略 */
sealed class CachePolicy {

    /**
     * 无缓存
     *
     * @param fromSource 是否从数据源获取
     */
    data class EvictProvider(
        val fromSource: Boolean
    ) : CachePolicy()


    /** 生命周期缓存 */
    object LifecycleCache : CachePolicy()


    /** 时效性缓存 */
    data class TimeCache(
        val duration: Int,
        val timeUnit: TimeUnit
    ) : CachePolicy()
}
