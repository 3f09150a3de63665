/*
 * Computes house-loan repayment schedules for the two methods named in the comments, equal
 * principal-and-interest (calcDEBX) and equal principal (calcDEBJ), and writes the results into
 * Compose state. houseResultScreenCal is the entry point. It launches a background coroutine and
 * picks the loan parts from LoanInfo by calculation method. It then runs the calculator that
 * payType selects for each part and, for combined loans, merges the two schedules month by month.
 * Each calculator returns a summary RepaymentDes paired with one RepaymentInfo per month, and the
 * loading flag is true while repaymentList and paymentDes are being rewritten.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.pow

/**
 * 等额本息
 */

private fun calcDEBX(
    years: Int,
    amount: Double,
    rate: Double,
): Pair<RepaymentDes, List<RepaymentInfo>> {
    // amount is in units of 10,000 and rate is an annual percentage: years 10, amount 100 and rate
    // 4.8 give 120 months, principal 1,000,000 and monthRate 0.004.
    val totalMonth = years * 12
    //总本金
    val totalPrincipal = 10000 * amount
    //(年)月利率
    val monthRate = rate / 100 / 12
    //总信息
    val repaymentInfoList = ArrayList<RepaymentInfo>()
    // forEachIndexed yields it as the 0-based index and n as the 1-based month, so (1+r)^it equals
    // (1+r)^(n-1). The principal share grows geometrically each month while the interest share
    // shrinks, and the two always add up to the constant repayMonthly.
    var repayPrincipal = 0.0
    (1..totalMonth).forEachIndexed { it, n ->
        //本月还款中的本金
        val repayCapitalInterest =
            totalPrincipal * monthRate * (1 + monthRate).pow(it) / ((1 + monthRate).pow(totalMonth) - 1)

        //每月应还利息
        val repayInterest =
            ((1 + monthRate).pow(totalMonth) - (1 + monthRate).pow(it)) * totalPrincipal * monthRate / ((1 + monthRate).pow(
                totalMonth
            ) - 1)
        //每月应还本息
        val repayMonthly =
            (1 + monthRate).pow(totalMonth) * totalPrincipal * monthRate / ((1 + monthRate).pow(
                totalMonth
            ) - 1)
        //每月应还本金复利
        val repayPrincipalCompound =
            totalPrincipal * monthRate * (1 + monthRate).pow(n - 1) / ((1 + monthRate).pow(totalMonth) - 1)
        //累计已还本金
        repayPrincipal += repayPrincipalCompound
        // remainCapital subtracts the running sum of principal shares including this month's, so
        // it is the balance after this payment. Over all months the shares sum to totalPrincipal,
        // so the last balance is zero up to floating-point error.
        repaymentInfoList.add(
            RepaymentInfo(
                indexOfTime = n,
                interest = repayInterest,
                capital = repayCapitalInterest,//本月还款中的本金
                monthPay = repayMonthly,
                remainCapital = totalPrincipal - repayPrincipal
            )
        )
    }
    //每月还款
    val monthRepay =
        totalPrincipal * monthRate * (1 + monthRate).pow(totalMonth) / ((1 + monthRate).pow(totalMonth) - 1)
    //总还款
    val totalRepay = monthRepay * totalMonth
    //总利息
    val totalInterest = totalRepay - totalPrincipal
    // Total repayment is the fixed monthly payment times the number of months, and total interest
    // is whatever exceeds the principal.
    return RepaymentDes(
        monthPay = monthRepay, interestTotal = totalInterest, sum = totalRepay
    ) to repaymentInfoList
}

/**
 * 等额本金
 */

private fun calcDEBJ(
    years: Int, amount: Double, rate: Double
): Pair<RepaymentDes, List<RepaymentInfo>> {
    // Same unit conversion as calcDEBX: amount in units of 10,000, rate as an annual percentage.
    val totalMonth = years * 12
    //总本金
    val totalPrincipal = 10000 * amount
    //(年)月利率
    val monthRate = rate / 100 / 12
    //剩余本金
    var remainingPrincipal = totalPrincipal - 0.0
    val repaymentList = ArrayList<RepaymentInfo>()

    //每月应还本金
    val repaidPrincipal = totalPrincipal / totalMonth
    //应还本金总额
    var priPrincipal = 0.0
    //每月还款额
    val twoInstallment = mutableListOf<Double>()
    (0..<totalMonth).forEachIndexed { index, _ ->
        val repaidInterest = remainingPrincipal * monthRate
        // Interest is charged on the balance before this month's principal is deducted. With
        // principal 120000 over 12 months at monthRate 0.005, month 1 is 10000 + 600 = 10600, and
        // month 2 on 110000 is 10000 + 550 = 10550.
        priPrincipal += repaidPrincipal
        remainingPrincipal = totalPrincipal - priPrincipal
        val twoTermReInstallment = repaidPrincipal + repaidInterest
        twoInstallment.add(twoTermReInstallment)
        repaymentList.add(
            RepaymentInfo(
                indexOfTime = index + 1,
                interest = repaidInterest,
                capital = repaidPrincipal,
                monthPay = twoInstallment[index],
                remainCapital = remainingPrincipal
            )
        )
    }

    val totalRepay = twoInstallment.sum()

    // Consecutive payments always differ by repaidPrincipal * monthRate, which is 50 in the
    // example above. Reading index 1 needs at least two months, so years 0 leaves the list empty
    // and throws IndexOutOfBoundsException.
    val monthlyPaymentReduction = twoInstallment[0] - twoInstallment[1]
    // monthPay is 0.0 because the payment changes every month, and the first month's payment is
    // passed positionally as the fourth argument.
    return RepaymentDes(
        monthPay = 0.0,
        interestTotal = totalRepay - totalPrincipal,
        sum = totalRepay,
        twoInstallment[0],
        monthReduce = monthlyPaymentReduction,
    ) to repaymentList
}


/**
 * 第一步 选择还款方式
 * 第二步 计算详情列表
 *
 *
 * 根据不同的贷款条件-计算组合贷款-商业贷款-公积金贷款
 * 根据不同的贷款类型-等额本息-等额本金
 */

internal fun houseResultScreenCal(
    coroutineScope: CoroutineScope,
    loading: MutableState<Boolean>,
    repaymentList: SnapshotStateList<RepaymentInfo>,
    loanInfo: LoanInfo,
    paymentDes: MutableState<RepaymentDes>,
    payType: MutableState<HousePayType>
) {
    // The calculation runs on Dispatchers.Default. loading is set true before the list is cleared
    // and false only after the new results are written.
    coroutineScope.launch(Dispatchers.Default) {
        fun calcOneType(
            payType: MutableState<HousePayType>,
            years: Int,
            amount: Double,
            rate: Double
        ): Pair<RepaymentDes, List<RepaymentInfo>> {
            // payType is read on each call, so both halves of a combined loan use whatever value
            // it holds at that moment.
            return if (payType.value == HousePayType.DEBX) {
                calcDEBX(
                    years = years,
                    amount = amount,
                    rate = rate
                )
            } else {
                calcDEBJ(
                    years = years,
                    amount = amount,
                    rate = rate
                )
            }
        }

        loading.value = true
        repaymentList.clear()
        // The single term commTimeByYear is used for both loans, so combined schedules have equal
        // length and zip pairs every month.
        val years = loanInfo.commTimeByYear
        //商贷金额
        val commMortgage = loanInfo.commMortgage
        //商贷利率
        val commRate = loanInfo.commRate
        //公积金贷款金额
        val hofMortgage = loanInfo.hofMortgage
        //公积金利率
        val hofCommRate = loanInfo.hofCommRate
        when (loanInfo.calculationMethod) {
            CalculationMethod.Combine -> {
                //组合贷款
                val comb = calcOneType(
                    payType = payType, years = years, amount = hofMortgage, rate = hofCommRate
                )
                val busi = calcOneType(
                    payType = payType, years = years, amount = commMortgage, rate = commRate
                )
                // Each month's provident-fund entry is merged with the same month's commercial
                // entry through the + operators of RepaymentInfo and RepaymentDes.
                val combList =
                    comb.second.zip(busi.second).map { (combRepaymentInfo, busiRepaymentInfo) ->
                        combRepaymentInfo + busiRepaymentInfo
                    }
                paymentDes.value = comb.first + busi.first
                repaymentList.addAll(combList)
            }

            CalculationMethod.Hof -> {
                //公积金
                val comb = calcOneType(
                    payType = payType, years = years, amount = hofMortgage, rate = hofCommRate
                )
                paymentDes.value = comb.first
                repaymentList.addAll(comb.second)
            }

            CalculationMethod.Business -> {
                //商贷
                val busi = calcOneType(
                    payType = payType, years = years, amount = commMortgage, rate = commRate
                )
                paymentDes.value = busi.first
                repaymentList.addAll(busi.second)
            }

            else -> {}
        }
        // Any other calculation method reaches here with repaymentList empty and paymentDes
        // unchanged.
        loading.value = false
    }
}
