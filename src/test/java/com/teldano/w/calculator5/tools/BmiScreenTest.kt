package com.teldano.w.calculator5.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BMI计算: height and weight dialogs, WHO (default) and 中国 standards. */
@RunWith(RobolectricTestRunner::class)
class BmiScreenTest : ToolTestBase() {

    private fun enter(height: String, weight: String) {
        click("身高")
        type(height)
        click("确认")
        click("体重")
        type(weight)
        click("确认")
    }

    @Test
    fun height175_weight70() {
        openTool("BMI计算")
        enter("175", "70")
        waitForText("22.9")
        assertTrue(shows("正常"))
    }

    @Test
    fun valuesBetweenRanges_andAboveTheLast_getACategory() {
        openTool("BMI计算")
        // 23.94 lies between China's 18.5..23.9 and 24.0..27.9: shown as 23.9, 正常
        enter("171", "70")
        click("中国标准")
        waitForText("23.9")
        assertTrue(shows("正常"))
        // 53.3 is above the last range (28.0..49.9): 肥胖 (the rows take one tap per 500 ms)
        Thread.sleep(600)
        enter("150", "120")
        waitForText("53.3")
        assertTrue(shows("肥胖"))
    }

    @Test
    fun calculateWithoutHeight_isRefused() {
        openTool("BMI计算")
        click("计算")
        assertEquals("请输入正确的身高", lastToast())
        assertTrue(!shows("计算结果"))
    }
}
