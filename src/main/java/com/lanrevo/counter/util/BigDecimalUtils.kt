package com.lanrevo.counter.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal-string arithmetic for NormalUtils: exact, rounded HALF_UP where a scale is given. */
fun subtract(v1: String, v2: String): String = BigDecimal(v1).subtract(BigDecimal(v2)).toPlainString()

fun multiply(v1: String, v2: String, scale: Int): String =
    BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

fun add(v1: String, v2: String, scale: String): String =
    BigDecimal(v1).add(BigDecimal(v2)).setScale(scale.toInt(), RoundingMode.HALF_UP).toPlainString()
