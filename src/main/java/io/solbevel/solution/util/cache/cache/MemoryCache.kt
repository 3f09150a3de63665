/*
 * Wraps a lazily built TimedLruCache keyed by strings, with typed reads, puts carrying a lifetime,
 * and removal and size queries. The size mode decides how each entry is weighed against the limit,
 * and changing the mode empties the cache.
 */
package io.solbevel.solution.util.cache.cache

import io.solbevel.solution.util.cache.ext.KCacheUtils

class MemoryCache @JvmOverloads constructor(memoryMaxSize: Int = 1024 * 1024, mode: SizeMode = SizeMode.Size) {
    var mSizeMode = mode
        set(value) {
            field = value
            // Clearing here means no entry keeps a weight computed under the previous mode.
            mLruCache.evictAll()
        }

    // Entries are sized by estimated memory in Size mode, or count as one each in Count mode
    private val mLruCache: TimedLruCache<String, Any> by lazy {
        object : TimedLruCache<String, Any>(memoryMaxSize) {
            override fun sizeOf(key: String, value: Any): Int {
                return if (mSizeMode == SizeMode.Size) KCacheUtils.sizeofAny(value) else 1
            }
        }
    }

    @JvmOverloads
    fun <T> get(key: String, defaultValue: T? = null): T? {
        return try {
            val o = mLruCache.get(key)
            // A missing key or a null entry returns defaultValue instead of null.
            if (o != null) (o as T) else defaultValue
        } catch (e: ClassCastException) {
            KCacheUtils.logw("CacheManager", e.toString())
            null
        } catch (e: ClassNotFoundException) {
            KCacheUtils.logw("CacheManager", e.toString())
            null
        }
    }

    @JvmOverloads
    fun put(key: String, value: Any?, lifeTime: Long = -1) {
        mLruCache.put(key, value, lifeTime)
    }


    enum class SizeMode {
        Size, Count
    }

    fun remove(key: String) {
        mLruCache.remove(key)
    }

    fun evictAll() {
        mLruCache.evictAll()
    }

    fun size(): Int {
        return mLruCache.size()
    }

    /**
     * This is the constructor's memoryMaxSize, 1024 * 1024 by default, counted in the units sizeOf
     * returns for the current mode.
     */
    fun maxSize(): Int {
        return mLruCache.maxSize()
    }
}
