/*
 * Immutable record of one repayment period that can be merged with another record field by field.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.Immutable

@Immutable
internal data class RepaymentInfo(
    val indexOfTime: Int = 0,
    val interest: Double = 0.0,//利息
    val capital: Double = 0.0,//本金
    val monthPay: Double = 0.0,//月供
    val remainCapital: Double = 0.0//剩余本金
) {
    operator fun plus(o: RepaymentInfo): RepaymentInfo {
        return add(o)
    }

    /**
     * Money fields are summed, but indexOfTime is averaged with integer division: indexes 3 and 4
     * give 3, while 5 and 5 stay 5.
     */
    fun add(o: RepaymentInfo): RepaymentInfo {
        return RepaymentInfo(
            (this.indexOfTime + o.indexOfTime) / 2,
            this.interest + o.interest,
            this.capital + o.capital,
            this.monthPay + o.monthPay,
            this.remainCapital + o.remainCapital
        )
    }
}
