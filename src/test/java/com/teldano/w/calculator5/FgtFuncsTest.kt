package com.teldano.w.calculator5

import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import com.teldano.w.AtyMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 多功能 tab: its tiles, and the converters they open (from the main screen, as the app starts). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FgtFuncsTest {

    @get:Rule
    val rule = createAndroidComposeRule<AtyMain>()

    private fun openTile(title: String) {
        // the first-run hint covers the screen until "我知道了"
        if (rule.onAllNodesWithText("我知道了").fetchSemanticsNodes().isNotEmpty()) rule.onNodeWithText("我知道了").performClick()
        rule.onNodeWithText("多功能").performClick()
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("标准计算器"))).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
        rule.waitForIdle()
    }

    private fun keys(vararg keys: String) = keys.forEach {
        rule.onAllNodes(hasClickAction() and hasTextExactly(it)).onFirst().performClick()
    }

    /** Waits for the row of [unit] to show [value] (the unit screens compute off the main thread). */
    private fun assertRow(unit: String, value: String) {
        rule.waitUntil(5000) {
            rule.onAllNodes(hasText(unit) and hasText(value)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun calculatorTile_switchesRootTab() {
        openTile("科学计算器")
        val root = rule.activity.supportFragmentManager.fragments.filterIsInstance<FgtRoot>().single()
        assertFalse(root.childFragmentManager.findFragmentByTag("fgtKe")!!.isHidden)
    }

    @Test
    fun length_oneMetre() {
        openTile("长度转换")
        assertRow("厘米", "100")
        assertRow("英尺", "3.2808399")
    }

    @Test
    fun temperature_hundredCelsius() {
        openTile("温度转换")
        rule.onNode(hasText("摄氏度") and hasClickAction()).performClick()
        keys("1", "0", "0")
        assertRow("华氏度", "212")
        assertRow("开尔文", "373.15")
    }

    @Test
    fun currency_convertsByRates_andLimitsInput() {
        openTile("汇率换算")
        // the tapped row becomes 1 USD; the others take the asset's yuan-per-unit rates
        rule.onNode(hasText("美元") and hasClickAction()).performTouchInput { click(percentOffset(0.9f, 0.5f)) }
        assertRow("人民币", "7.1884")
        assertRow("港币", "7.78302295")
        // 999999999999 is the most it takes: a 13th digit is refused with the limit message
        keys("9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9")
        assertRow("美元", "199999999999")
        keys("9")
        assertRow("美元", "超出范围")
    }

    @Test
    fun currency_arrowPicksForItsOwnRow() {
        openTile("汇率换算")
        // the 港币 row's arrow, not the selected 人民币 row, takes the picked 日元 at 1
        rule.onNode(hasClickAction() and hasAnySibling(hasText("港币")), useUnmergedTree = true).performClick()
        rule.onNode(hasText("日元") and hasClickAction()).performClick()
        assertRow("人民币", "0.0467")
        assertTrue(rule.onAllNodesWithText("港币").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun uppercase_money() {
        openTile("大写转换")
        keys("1", "2", "3", "4", ".", "5")
        rule.onNodeWithText("1234.5").assertExists()
        rule.onNodeWithText("壹仟贰佰叁拾肆元伍角").assertExists()
    }
}
