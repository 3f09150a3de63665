/*
 * Pairs an Android LruCache with a map of absolute expiry times, where -1 means the entry never
 * expires. put stores the value and then its deadline, and get drops a stale entry only when it is
 * read. LruCache callbacks go to overridable methods, so trimming clears the deadline and dropped
 * Bitmaps get recycled.
 */
package io.solbevel.solution.util.cache.cache

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

/**
 * 带有生命时间的LruCache
 * @param maxSize 最大缓存数据条数
 */
open class TimedLruCache<K, V>(maxSize: Int = 1024) {

    /**
     * life time map
     */
    private val mLifeTimeMap: MutableMap<K, Long> = ConcurrentHashMap()

    /**
     * lru cache
     */
    private val lruCache: LruCache<K, V> = object : LruCache<K, V>(maxSize) {
        // Forwarding lets subclasses weigh entries; the default weight is 1, so maxSize is an
        // entry count.
        override fun sizeOf(key: K, value: V): Int {
            return this@TimedLruCache.sizeOf(key, value)
        }

        override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V) {
            this@TimedLruCache.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    @Synchronized
    fun put(key: K, value: V?, lifeTime: Long = -1): V? {
        if (key == null || value == null) return null
        val old = lruCache.put(key, value)
        // Stores an absolute deadline: lifeTime 5000 at time T gives T+5000, and get treats the
        // entry as expired from that instant on.
        mLifeTimeMap[key] = if (lifeTime != -1L) System.currentTimeMillis() + lifeTime else -1
        return old
    }

    @Synchronized
    operator fun get(key: K): V? {
        if (key == null || !mLifeTimeMap.containsKey(key)) return null
        val mapValue = mLifeTimeMap[key]!!
        return if (mapValue != -1L && System.currentTimeMillis() >= mapValue) {
            //已经过期，删除值
            remove(key)
            null
        } else {
            lruCache[key]
        }
    }

    fun remove(key: K) {
        synchronized(this) {
            if (key != null) {
                lruCache.remove(key)
                mLifeTimeMap.remove(key)
            }
        }
    }


    /**
     * Remove every mapping from this cache.
     */
    fun evictAll() = synchronized(this) {
        lruCache.evictAll()
        mLifeTimeMap.clear()
    }

    open fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V) {
        // Only trimming needs this, because an explicit remove already clears the deadline itself.
        if (evicted && mLifeTimeMap.containsKey(key)) {

            mLifeTimeMap.remove(key)
        }
        // Recycles a dropped Bitmap unless the same instance was put back under its key.
        if (oldValue is Bitmap && oldValue !== newValue) {
            val bitmap = oldValue
            bitmap.recycle()
        }
    }

    fun size(): Int = lruCache.size()

    fun maxSize(): Int = lruCache.maxSize()

    open fun sizeOf(key: K, value: V): Int = 1
}
