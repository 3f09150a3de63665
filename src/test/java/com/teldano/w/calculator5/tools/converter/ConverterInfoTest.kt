/*
 * Tests ConverterInfo with a shared AutoCalc: the upper-case money conversion, and typed input
 * with limits on a formula unit. Each case sets unit data with updateUnitData, feeds a value
 * through fromBenchmark or writeText, and reads resultStr after calculateResult.
 */
package com.teldano.w.calculator5.tools.converter

import com.lanrevo.counter.converter.ConverterData
import com.lanrevo.counter.core.AutoCalc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ConverterInfoTest {

    private val calc = AutoCalc()

    /**
     * Sets a string-conversion unit, gives the number as the benchmark value and returns the
     * written-out result.
     */
    private fun upper(n: String) = ConverterInfo(calc).run {
        updateUnitData(ConverterData("中文大写", "大写").apply { stringConversion = true })
        fromBenchmark(BigDecimal(n))
        calculateResult(true)
        resultStr
    }

    @Test
    fun uppercase_zerosAndSections() {
        assertEquals("壹拾万零伍元整", upper("100005"))
        assertEquals("壹亿零伍佰万元整", upper("105000000"))
        assertEquals("壹仟零壹拾元零伍分", upper("1010.05"))
        assertEquals("伍角", upper("0.5"))
        assertEquals("零元整", upper("0"))
        assertEquals("玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分", upper("999999999999.99"))
    }

    @Test
    fun typing_leadingZeroDotAndLimits() {
        val info = ConverterInfo(calc)
        info.updateUnitData(ConverterData("开尔文", "K").apply {
            // calcType 1 converts through the formulas: the typed 5.5 gives 5.5 − 273.15 = −267.65
            // toward the benchmark.
            calcType = 1; calcFormulaToBenchmark = "x-273.15"; calcFormulaFromBenchmark = "x+273.15"; maxVal = 1000.0
        })
        // The leading 0 is replaced by 5, and the second "." is ignored, leaving 5.5.
        listOf("0", "5", ".", ".", "5").forEach(info::writeText)
        info.calculateResult(false)
        assertEquals("5.5", info.resultStr)
        assertEquals(BigDecimal("-267.65"), info.calculate().stripTrailingZeros())
        info.clearText()
        listOf("9", "9", "9", "9").forEach(info::writeText)
        // One delText later the text is 99, so the fourth 9 (9999 > maxVal 1000) was not kept; it
        // only set valueOverflow.
        assertTrue(info.valueOverflow)
        info.calculateResult(false, "超出范围")
        assertEquals("超出范围", info.resultStr)
        info.delText()
        assertFalse(info.valueOverflow)
        info.calculateResult(false)
        assertEquals("99", info.resultStr)
    }
}
