package io.solbevel.solution.util.ext

import java.math.BigDecimal
import java.math.MathContext

// Decimal arithmetic on the numbers as written, so 0.1 * 3 gives 0.3, not 0.30000000000000004.

fun Double.mulHigh(n: Number): Double = BigDecimal(toString()).multiply(BigDecimal(n.toString())).toDouble()

fun Double.divHigh(n: Number): Double = BigDecimal(toString()).divide(BigDecimal(n.toString()), MathContext.DECIMAL64).toDouble()
