/*
 * Checks AutoCalc directly, without any screen. The calc helper builds a fresh engine, applies the
 * optional setup and formats the result with calcToString. The keyed test drives one engine's
 * expression through press, delete, clear and equal, and the fraction test goes through Fraction's
 * helpers.
 */
package com.lanrevo.counter.core

import com.lanrevo.counter.util.Fraction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The engine's rules: precedence, functions, angle mode, decimals, scientific notation, errors. */
class AutoCalcTest {

    private fun calc(expr: String, setup: AutoCalc.() -> Unit = {}) = AutoCalc().apply(setup).calcToString(expr)

    @Test
    fun arithmeticAndPrecedence() {
        // × binds before +: 3×4 = 12, then 12 + 12 = 24.
        assertEquals("24", calc("12+3×4"))
        assertEquals("20", calc("(2+3)×4"))
        // The power binds before the leading minus: −(2^2) = −4.
        assertEquals("-4", calc("−2^2"))
        assertEquals("1.5", calc("3÷2"))
        // A percentage stands alone: 10% is 0.1, so 200 + 0.1 = 200.1.
        assertEquals("200.1", calc("200+10%"))
        // 2(3) multiplies, and the next line reads the ASCII - * / too: 1 + 2 × 3 = 7.
        assertEquals("6", calc("2(3)"))
        assertEquals("7", calc("1-(-2)*3/1+0"))
    }

    @Test
    fun scientificFunctions() {
        // Angles are in degrees unless isDegree is cleared, as the sin(π) case does.
        assertEquals("0.5", calc("sin(30)"))
        assertEquals("0", calc("cos(90)"))
        assertEquals("30", calc("sin⁻¹(0.5)"))
        assertEquals("0", calc("sin(π)") { isDegree = false })
        assertEquals("120", calc("5!"))
        assertEquals("1024", calc("2^10"))
        assertEquals("3", calc("lg(1000)"))
        assertEquals("1", calc("ln(e)"))
        assertEquals("3", calc("√9"))
        assertEquals("0.25", calc("1÷4"))
    }

    @Test
    fun decimalsAndScientificNotation() {
        assertEquals("3.33", calc("10÷3") { numberScale = 2 })
        // the decimal setting rounds the result only: at 0 decimals 30° still is π/6
        assertEquals("1", calc("sin(30)×2") { numberScale = 0 })
        // With the threshold at 1000, 123456 shows as 1.23456E5.
        assertEquals("1.23456E5", calc("123456") { autoScientificNotation = true; scientificStart = 1000 })
        assertEquals("123456", calc("123456") { autoScientificNotation = false })
    }

    @Test
    fun errors() {
        val c = AutoCalc()
        // Each error comes as an AutoCalcException whose message is one of the engine's ERR_
        // constants; results too large end in the separate AutoCalcInfiniteException.
        assertEquals(AutoCalc.ERR_DIV_ZERO, assertThrows(AutoCalcException::class.java) { c.calc("1÷0") }.message)
        assertEquals(AutoCalc.ERR_SYNTAX, assertThrows(AutoCalcException::class.java) { c.calc("1+") }.message)
        assertEquals(AutoCalc.ERR_INPUT, assertThrows(AutoCalcException::class.java) { c.calc("√(−4)") }.message)
        assertEquals(AutoCalc.ERR_INPUT, assertThrows(AutoCalcException::class.java) { c.calc("3.5!") }.message)
        assertThrows(AutoCalcInfiniteException::class.java) { c.calc("10000!") }
        assertThrows(AutoCalcInfiniteException::class.java) { c.calc("10^(10^6)") }
    }

    @Test
    fun keyedExpression() {
        val c = AutoCalc()
        listOf("1", "2", "+", "3", "×", "4").forEach { c.press(it) }
        assertEquals("12+3×4", c.expression)
        assertEquals("24", c.preview())
        assertEquals("24", c.equal())
        // After equal, an operator continues from the result 24.
        c.press("−")
        c.press("4")
        assertEquals("24−4", c.expression)
        c.press("5")
        // delete drops the 5 again, and 1/x on the trailing 4 turns it into 1÷4.
        c.delete()
        c.press("1/x")
        assertEquals("24−1÷4", c.expression)
        c.press("×")
        c.press("÷")
        // × followed by ÷ leaves only the ÷ after 1÷4.
        assertEquals("24−1÷4÷", c.expression)
        // 1/x takes the whole bracket before it
        c.clear()
        listOf("(", "2", "+", "3", ")", "1/x").forEach { c.press(it) }
        assertEquals("1÷(2+3)", c.expression)
        assertEquals("0.2", c.equal())
    }

    @Test
    fun fractions() {
        val r = Fraction.fractionOper("0", "1", "2", "0", "1", "3", "+")
        // Each operand is a whole part, numerator and denominator: 1/2 + 1/3 = 5/6, and with no
        // whole part that slot comes back empty.
        assertEquals(listOf("", "5", "6"), listOf(r.fenInterger, r.fenzi, r.fenfenmu))
        assertEquals("0.83333333", Fraction.calcDotNum(AutoCalc(), r))
        val s = Fraction.fractionOper("2", "1", "4", "0", "3", "4", "-")
        // 2 1/4 − 3/4 = 1 1/2.
        assertEquals(listOf("1", "1", "2"), listOf(s.fenInterger, s.fenzi, s.fenfenmu))
        val n = Fraction.fractionOper("-", "1", "2", "1", "0", "0", "x")
        // A lone - in the whole slot marks −1/2; times a whole 1 it stays −1/2.
        assertEquals(listOf("-", "1", "2"), listOf(n.fenInterger, n.fenzi, n.fenfenmu))
        assertEquals("-0.5", Fraction.calcDotNum(AutoCalc(), n))
        val z = Fraction.fractionOper("1", "0", "0", "0", "0", "0", "÷")
        // Dividing by the zero fraction throws nothing here: calcDotNum returns the ERR_DIV_ZERO
        // text.
        assertEquals(AutoCalc.ERR_DIV_ZERO, Fraction.calcDotNum(AutoCalc(), z))
    }
}
