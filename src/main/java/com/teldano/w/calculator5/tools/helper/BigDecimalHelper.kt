package com.teldano.w.calculator5.tools.helper

import java.math.BigDecimal

object BigDecimalHelper {
    const val DECIMAL_POINT_NUMBER = 4

    @JvmStatic
    fun add(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        // BigDecimal(Double) keeps the exact binary value, so add(0.1, 0.2) is
        // 0.3000000000000000166… before it is truncated to 0.3000.
        return BigDecimal(d1)
            .add(BigDecimal(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun sub(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        return BigDecimal(d1)
            .subtract(BigDecimal(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun mul(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        return BigDecimal(d1)
            .multiply(BigDecimal(d2))
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }

    @JvmStatic
    fun div(d1:Double, d2:Double, decimalPoint:Int=DECIMAL_POINT_NUMBER):Double {
        return BigDecimal(d1)
            .divide(BigDecimal(d2), decimalPoint, BigDecimal.ROUND_DOWN)
            .setScale(decimalPoint, BigDecimal.ROUND_DOWN) // 舍入模式可改
            .toDouble()
    }
}
