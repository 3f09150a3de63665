/*
 * Performs the four arithmetic operations on Double values through BigDecimal and converts the
 * result back to Double. Each result is cut to a fixed number of decimal places, four by default,
 * with ROUND_DOWN, which drops the extra digits toward zero.
 */
package com.teldano.w.calculator5.tools.helper

import java.math.BigDecimal

object BigDecimalHelper {
    const val DECIMAL_POINT_NUMBER = 4

    @JvmStatic
    fun add(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        // BigDecimal.valueOf(Double) uses the Double's shortest decimal form, so
        // add(0.1, 0.2) is exactly 0.3 before it is truncated to 0.3000.
        return BigDecimal.valueOf(d1)
            .add(BigDecimal.valueOf(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun sub(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        // ROUND_DOWN truncates toward zero for negatives too, so sub(0.0, 0.12345) gives -0.1234.
        return BigDecimal.valueOf(d1)
            .subtract(BigDecimal.valueOf(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun mul(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        return BigDecimal.valueOf(d1)
            .multiply(BigDecimal.valueOf(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun div(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        // A zero divisor throws ArithmeticException; otherwise the quotient is truncated, so
        // div(1.0, 3.0) is 0.3333.
        return BigDecimal.valueOf(d1)
            .divide(BigDecimal.valueOf(d2), decimalPoint, BigDecimal.ROUND_DOWN)
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }
}
