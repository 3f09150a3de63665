/*
 * Drives the 房贷计算 screen through ToolTestBase for a 1,000,000 commercial loan over 360 months.
 * businessLoan fills the amount, an optional rate and optional basis points, picks the term and
 * presses 计算; each test then waits for the figures it expects. The last test checks that an amount
 * below the minimum is refused.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 房贷计算: 商业贷款 100 万元, 30 years. */
@RunWith(RobolectricTestRunner::class)
class HouseScreenTest : ToolTestBase() {

    /**
     * A null argument leaves that row at the screen's default; the rate row is opened by tapping
     * its shown default, 4.6.
     */
    private fun businessLoan(rate: String?, basisPoints: String?) {
        openTool("房贷计算")
        click("商业贷款")
        type("100")
        click("确认")
        if (rate != null) {
            click("4.6")
            type(rate)
            click("确认")
        }
        if (basisPoints != null) {
            click("基点")
            type(basisPoints)
            click("确认")
        }
        click("按揭年数")
        // Scrolls the term list until the 30-year option is composed, so the click below can find
        // it.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("30年(360期)"))
        click("30年(360期)")
        click("计算")
    }

    @Test
    fun equalInstalments_at4point9() {
        businessLoan("4.9", null)
        waitForText("5307.27")
        assertTrue(shows("910616.19"))
        // 等额本金: first month, then 11.34 less each month
        click("等额本金")
        // 1,000,000 / 360 = 2777.78 principal plus 1,000,000 × 4.9 % / 12 = 4083.33 interest gives
        // 6861.11; each month's drop is 2777.78 × 4.9 % / 12 ≈ 11.34.
        waitForText("6861.11")
        assertTrue(shows("11.34"))
    }

    @Test
    fun lpr_plus30BasisPoints_is4point9() {
        // LPR 4.6 % + 30 基点 = 4.9 %
        businessLoan(null, "30")
        waitForText("5307.27")
    }

    @Test
    fun amountOutOfRange_isRefused() {
        openTool("房贷计算")
        click("商业贷款")
        type("0")
        click("确认")
        // below the 0.1 万元 minimum: a tip, the keypad dialog stays open
        assertTrue(shows("请输入正确的商业贷款"))
        assertTrue(shows("取消"))
    }
}
