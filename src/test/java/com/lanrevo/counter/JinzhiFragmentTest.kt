/*
 * Presses the base-conversion fragment's keypad and reads its four base fields, checking that the
 * focused field decides which base a key is typed in.
 */
package com.lanrevo.counter

import android.widget.EditText
import com.lanrevo.computer.R
import com.lanrevo.counter.LanrevoTestHost.click
import com.lanrevo.counter.LanrevoTestHost.hostFragment
import com.lanrevo.counter.mvp.ui.fragment.JinzhiFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JinzhiFragmentTest {

    /** 255 typed in decimal shows in the other bases; a digit binary lacks is ignored there. */
    @Test
    fun decimalToOtherBases() {
        val aty = hostFragment(JinzhiFragment())
        listOf(R.id.but_2, R.id.but_5, R.id.but_5).forEach { click(aty.requireViewById(it)) }
        // 255 is 11111111 in binary, 377 in octal and FF in hex.
        assertEquals("11111111", aty.requireViewById<EditText>(R.id.two_edit).text.toString())
        assertEquals("377", aty.requireViewById<EditText>(R.id.eight_edit).text.toString())
        assertEquals("FF", aty.requireViewById<EditText>(R.id.sixteen_edit).text.toString())

        // Focus moves input to the binary field, so the following keys edit binary.
        aty.requireViewById<EditText>(R.id.two_edit).requestFocus()
        click(aty.requireViewById(R.id.but_2))
        assertEquals("11111111", aty.requireViewById<EditText>(R.id.two_edit).text.toString())
        click(aty.requireViewById(R.id.backspace))
        // Backspace in the binary field leaves 1111111, which the decimal field shows as 127.
        assertEquals("127", aty.requireViewById<EditText>(R.id.ten_edit).text.toString())
    }
}
