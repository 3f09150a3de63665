/*
 * Immutable loan-repayment summary whose five fields can be summed with another summary into one
 * combined total.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.Immutable

@Immutable
internal data class RepaymentDes(
    val monthPay: Double = 0.0,//每月支付
    val interestTotal: Double = 0.0,//合计利息
    val sum: Double = 0.0,//合计
    val firstMonthPay: Double = 0.0,//首月月供
    val monthReduce: Double = 0.0
) {
    operator fun plus(o: RepaymentDes): RepaymentDes {
        return add(o)
    }

    /**
     * Adds each field pairwise into a new object and leaves both operands unchanged; for example,
     * monthPay 100.0 plus 50.0 gives 150.0.
     */
    fun add(o: RepaymentDes): RepaymentDes {
        return RepaymentDes(
            this.monthPay + o.monthPay,
            this.interestTotal + o.interestTotal,
            this.sum + o.sum,
            this.firstMonthPay + o.firstMonthPay,
            this.monthReduce + o.monthReduce
        )
    }
}
