package io.solbevel.solution.util.cache

import java.util.concurrent.TimeUnit

/**
 *
 * 三级缓存的核心组件
 *
 * @param K key的类型
 * @param V value的类型
 * */
interface TripleCache<K, V> {


    /**
     * 三级缓存统一入口
     *
     * @param keepLive 数据保活时间
     * */
    suspend fun get(
        key: K,
        cache: Boolean = true,
        keepLive: Long = -1L,
        timeUnit: TimeUnit = TimeUnit.HOURS
    ): V?

    /** 从本地硬盘取 */
    suspend fun fromDisk(key: K): V?

    /** 从内存取 */
    fun fromMemory(key: K): V?

    /** 从内存,硬盘取 */
    suspend fun fromMemoryDisk(key: K): V?

    /** 从网络取 */
    suspend fun fromNetwork(key: K): V?

    /** 内存缓存 */
    fun updateMemory(key: K, value: V)

    /** 硬盘缓存 */
    suspend fun toDisk(key: K, value: V)

    /** 内存和硬盘缓存 */
    suspend fun update(key: K, value: V)

    /** 清除内存缓存 */
    fun clearMemory()
}
