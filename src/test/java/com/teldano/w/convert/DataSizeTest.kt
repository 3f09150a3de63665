/*
 * Checks DataSize's unit extensions, arithmetic, comparison and string forms.
 */
package com.teldano.w.convert

import com.teldano.w.convert.DataSize.Companion.bytes
import com.teldano.w.convert.DataSize.Companion.kb
import com.teldano.w.convert.DataSize.Companion.mb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataSizeTest {

    @Test
    fun convertsBetweenUnits() {
        // 1536 / 1024 = 1.5.
        assertEquals("1.5KB", 1536.bytes.toString(DataUnit.KILOBYTES, 1))
        assertEquals("1536B", 1.5.kb.toString())
        assertEquals(1L, 1536.bytes.inWholeKilobytes)
        // 1 MB is 1048576 bytes, and 1048576 / 512 = 2048.
        assertEquals(2048L, (1.mb / 512).inWholeBytes)
        assertTrue(1.mb > 1023.kb)
        // With no decimals given, megabytes are formatted to two places.
        assertEquals("1.00MB", (512.kb + 512.kb).toString(DataUnit.MEGABYTES))
    }
}
