/*
 * Drives the 个税计算 screen: salary rows with insurance and extra deductions, the 年终奖 tab with two
 * bonus sizes, and a refused salary without insurance. Each value goes in through enter, which
 * opens a row, types and confirms, and each result is checked by its text on screen.
 */
package com.teldano.w.calculator5.tools

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 个税计算: monthly salary (threshold 5000, cumulative table) and year-end bonus. */
@RunWith(RobolectricTestRunner::class)
class TaxScreenTest : ToolTestBase() {

    /**
     * clickLast, because a label such as 年终奖 appears as both a tab and a row; the row is the last
     * match.
     */
    private fun enter(row: String, value: String) {
        clickLast(row)
        type(value)
        click("确认")
    }

    @Test
    fun salary12000_insurance1000_deductions1000() {
        openTool("个税计算")
        enter("月收入", "12000")
        enter("五险一金", "1000")
        enter("附加扣除", "1000")
        click("计算")
        // (12000 - 1000 - 1000 - 5000) × 3 % = 150; 12000 - 1000 - 150 = 10850
        assertTrue(shows("150"))
        assertTrue(shows("10850"))
    }

    @Test
    fun bonus_quickDeductionAndTopBracket() {
        openTool("个税计算")
        click("年终奖")
        // 500000 / 12 is in the monthly 30 % bracket: 500000 × 0.3 - 52920 / 12
        enter("年终奖", "500000")
        click("计算")
        // 500000 / 12 ≈ 41667 falls in the 30 % bracket: 150000 − 52920 / 12 (4410) = 145590.
        assertTrue(shows("145590"))
        // above 960000 / 12 the 45 % bracket applies: 1000000 × 0.45 - 181920 / 12
        enter("年终奖", "1000000")
        click("计算")
        // 1000000 × 0.45 = 450000, minus 181920 / 12 (15160) = 434840.
        assertTrue(shows("434840"))
    }

    @Test
    fun salaryWithoutInsurance_isRefused() {
        openTool("个税计算")
        enter("月收入", "12000")
        click("计算")
        // The result is not shown when insurance is missing.
        assertTrue(shows("请输入正确的五险一金数"))
        assertTrue(!shows("10850"))
    }
}
