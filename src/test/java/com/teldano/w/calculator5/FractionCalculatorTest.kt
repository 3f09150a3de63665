/*
 * Exercises the fraction pad through CalcScreen. Keys are pressed by view id one at a time, equal
 * waits for the worker-thread result, and result reads the integer, numerator and denominator
 * fields plus the decimal preview. Each test starts from a new AtyMain created by the compose
 * rule.
 */
package com.teldano.w.calculator5

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.lanrevo.computer.R
import com.teldano.w.AtyMain
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fraction pad (ScoreCalculatorFragment, tab 3 of FgtRoot) and its history. */
@RunWith(RobolectricTestRunner::class)
class FractionCalculatorTest {

    @get:Rule
    val rule = createAndroidComposeRule<AtyMain>()

    /** "=" computes on a worker thread and posts the result back. */
    private fun equal(s: CalcScreen) {
        val pad = s.pad("fgtFen")
        s.keys(pad, R.id.btn_pad_equal)
        // Polls up to 100 times, 20 ms apart (about 2 s), for tv_equal to become visible as the
        // sign that the posted result has arrived; if it times out it returns quietly and the
        // assertions fail.
        repeat(100) {
            if (pad.requireView().findViewById<View>(R.id.tv_equal)!!.visibility == View.VISIBLE) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun result(s: CalcScreen): List<String> = listOf(R.id.tv_integer3, R.id.tv_fenzi3, R.id.tv_fenmu3, R.id.text_main_pre_result)
        .map { s.text(s.pad("fgtFen"), it) }

    @Test
    fun addsFractionsAndShowsTheEntryInHistory() {
        val s = CalcScreen(rule)
        s.pick("分数计算器")
        val pad = s.pad("fgtFen")
        s.keys(pad, R.id.btn_fenzi_one, R.id.btn_fenmu_two, R.id.btn_pad_plus, R.id.btn_fenzi_one, R.id.btn_fenmu_three)
        equal(s)
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6, with no integer part; 5/6 shown to eight places is
        // 0.83333333.
        assertEquals(listOf("", "5", "6", "0.83333333"), result(s))

        s.keys(pad, R.id.iv_history)
        rule.onNodeWithText("0.83333333").assertExists()
        rule.onNodeWithText("+").assertExists()
    }

    @Test
    fun subtractsMixedFractions() {
        val s = CalcScreen(rule)
        val pad = s.pad("fgtFen")
        s.keys(pad, R.id.btn_integer_two, R.id.btn_fenzi_one, R.id.btn_fenmu_four, R.id.btn_pad_minus,
            R.id.btn_fenzi_three, R.id.btn_fenmu_four)
        equal(s)
        // 2 1/4 − 3/4 = 9/4 − 3/4 = 6/4, reduced to 1 1/2, whose decimal is 1.5.
        assertEquals(listOf("1", "1", "2", "1.5"), result(s))
    }

    @Test
    fun zeroDenominatorAndDivisionByZero() {
        val s = CalcScreen(rule)
        val pad = s.pad("fgtFen")
        // a denominator cannot start with 0: the key is ignored
        s.keys(pad, R.id.btn_fenzi_three, R.id.btn_fenmu_zero)
        // The denominator field stays empty after the refused 0.
        assertEquals("", s.text(pad, R.id.tv_fenmu1))
        // 3 ÷ an empty operand divides by 0: the engine's message stands for the result
        s.keys(pad, R.id.btn_pad_ac, R.id.btn_integer_three, R.id.btn_pad_div)
        equal(s)
        assertEquals(listOf("", "", "", "除数不能为0"), result(s))
    }
}
