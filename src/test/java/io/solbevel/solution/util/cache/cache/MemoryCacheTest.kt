/*
 * Checks MemoryCache through put and get. In count mode with room for 2, putting c drops a, the
 * oldest; a missing key returns the given default, a stored null reads back null, and lifetime 0
 * has already expired. Built with a bare number, the cache counts capacity in bytes at two per
 * char, so the 12-byte "123456" cannot fit in 10.
 */
package io.solbevel.solution.util.cache.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryCacheTest {

    @Test
    fun countModeEvictsOldestAndLifetimeExpires() {
        val cache = MemoryCache(2, MemoryCache.SizeMode.Count)
        cache.put("a", "1")
        cache.put("b", 2)
        cache.put("c", "3")
        assertNull(cache.get<String>("a"))
        assertEquals(2, cache.get<Int>("b"))
        assertEquals("x", cache.get("missing", "x"))
        cache.put("n", null)
        assertNull(cache.get<String>("n"))

        cache.put("t", "short", lifeTime = 0)
        assertNull(cache.get<String>("t"))

        val bySize = MemoryCache(10)
        bySize.put("s", "12345") // 10 bytes of chars
        assertEquals("12345", bySize.get<String>("s"))
        bySize.put("big", "123456") // 12 bytes: larger than the whole cache
        assertNull(bySize.get<String>("big"))
    }
}
