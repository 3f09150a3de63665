/*
 * Tests the standard and scientific pads by pressing their view keys through CalcScreen and
 * reading text_main, text_main_pre_result and CalcHistory. It also covers the Compose history
 * panel and the long-press picker that swaps FgtRoot's child pads. Each test gets a new AtyMain
 * from the compose rule, and CalcScreen clears the first-run hint before any key is pressed.
 * History is read by type: 0 for the standard pad, 1 for the scientific one.
 */
package com.teldano.w.calculator5

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.lanrevo.computer.R
import com.teldano.w.AtyMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The standard and scientific pads of FgtRoot, their history panel and the calculator picker. */
@RunWith(RobolectricTestRunner::class)
class StandardCalculatorTest {

    @get:Rule
    val rule = createAndroidComposeRule<AtyMain>()

    @Test
    fun standardPadComputesAndAddsHistory() {
        val s = CalcScreen(rule)
        val pad = s.pad("fgtNormal")
        s.keys(pad, R.id.btn_pad_number_1, R.id.btn_pad_number_2, R.id.btn_pad_plus, R.id.btn_pad_number_3,
            R.id.btn_pad_mul, R.id.btn_pad_number_4, R.id.btn_pad_equal)
        // Multiplication binds first: 12 + 3 × 4 = 12 + 12 = 24, and the entry is stored under
        // history type 0.
        assertEquals("24", s.text(pad, R.id.text_main))
        assertEquals("12+3×4=24", CalcHistory.getHistoryByType(0).single().formula)

        s.keys(pad, R.id.iv_history)
        rule.onNodeWithText("12+3×4").assertExists()
        // Copying a history row puts its result, not its formula, on the clipboard.
        rule.onNodeWithContentDescription("复制").performClick()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("24", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Clearing empties both the panel and the stored history.
        rule.onNodeWithText("清空记录").performClick()
        rule.onNodeWithText("12+3×4").assertDoesNotExist()
        assertTrue(CalcHistory.getHistoryByType(0).isEmpty())
    }

    @Test
    fun divisionByZeroShowsTheEnginesMessage() {
        val s = CalcScreen(rule)
        val pad = s.pad("fgtNormal")
        s.keys(pad, R.id.btn_pad_number_1, R.id.btn_pad_div, R.id.btn_pad_number_0, R.id.btn_pad_equal)
        // The error text goes to the preview line, while the main line keeps the typed expression.
        assertEquals("除数不能为0", s.text(pad, R.id.text_main_pre_result))
        assertEquals("1÷0", s.text(pad, R.id.text_main))
    }

    @Test
    fun scientificPadFunctions() {
        val s = CalcScreen(rule)
        s.pick("科学计算器")
        val pad = s.pad("fgtKe")
        // sin(30) giving 0.5 shows that the pad works in degrees; the next runs give 5! = 120 and
        // 2^10 = 1024.
        s.keys(pad, R.id.btn_sin, R.id.btn_pad_number_3, R.id.btn_pad_number_0, R.id.btn_right_p, R.id.btn_pad_equal)
        assertEquals("0.5", s.text(pad, R.id.text_main))
        s.keys(pad, R.id.btn_pad_ac, R.id.btn_pad_number_5, R.id.btn_fac, R.id.btn_pad_equal)
        assertEquals("120", s.text(pad, R.id.text_main))
        s.keys(pad, R.id.btn_pad_ac, R.id.btn_pad_number_2, R.id.btn_pow, R.id.btn_pad_number_1, R.id.btn_pad_number_0, R.id.btn_pad_equal)
        assertEquals("1024", s.text(pad, R.id.text_main))
        // first() is used because the earlier results on this pad were recorded too.
        assertEquals("2^10=1024", CalcHistory.getHistoryByType(1).first().formula)
    }

    @Test
    fun decimalSettingRoundsResults() {
        val s = CalcScreen(rule)
        // Saving decimalDigits = 2 on its own does not change pads that are already running.
        rule.activity.saveCalcConfig(rule.activity.loadCalcConfig().copy(decimalDigits = 2))
        // the pads read the settings when they resume, as on returning from 设置
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        val pad = s.pad("fgtNormal")
        s.keys(pad, R.id.btn_pad_number_1, R.id.btn_pad_number_0, R.id.btn_pad_div, R.id.btn_pad_number_3, R.id.btn_pad_equal)
        // 10 ÷ 3 = 3.333…, which rounds to 3.33 at two places.
        assertEquals("3.33", s.text(pad, R.id.text_main))
    }

    @Test
    fun longPressPicksFractionAndScientific() {
        val s = CalcScreen(rule)
        // Each pick shows only the chosen pad and hides the pad shown before it.
        s.pick("分数计算器")
        assertFalse(s.pad("fgtFen").isHidden)
        assertTrue(s.pad("fgtNormal").isHidden)
        s.pick("科学计算器")
        assertFalse(s.pad("fgtKe").isHidden)
        assertTrue(s.pad("fgtFen").isHidden)
    }
}
