/*
 * Wraps BigDecimalHelper in Double extensions and plain functions that truncate to six decimal
 * places, and adds moneyStr, which renders a value with at most two decimals.
 */
@file:JvmName("BigDecimalHelperKt")

package com.teldano.w.calculator5.tools.helper

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.moneyAdd(o: Double, scale: Int = 6) = BigDecimalHelper.add(this, o, scale)

fun Double.moneySub(o: Double, scale: Int = 6) = BigDecimalHelper.sub(this, o, scale)

fun Double.moneyMul(o: Double, scale: Int = 6) = BigDecimalHelper.mul(this, o, scale)

fun Double.moneyDiv(o: Double, scale: Int = 6) = BigDecimalHelper.div(this, o, scale)

fun Double.moneyStr(): String {
    // Locale.ROOT keeps '.' as the separator so BigDecimal can parse the text; default HALF_EVEN
    // gives 0.125 as "0.12", and 3.0 becomes "3.00" then "3".
    val money = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT)).format(this)
    return BigDecimal(money).stripTrailingZeros().toPlainString()
}

// Function-call forms of the same helpers, as the screens call them: moneyStr(x), moneySub(a, b)...
@JvmName("moneyStrOf")
fun moneyStr(d: Double) = d.moneyStr()

fun moneyAdd(a: Double, b: Double) = a.moneyAdd(b)

fun moneySub(a: Double, b: Double) = a.moneySub(b)

fun moneyMul(a: Double, b: Double) = a.moneyMul(b)
