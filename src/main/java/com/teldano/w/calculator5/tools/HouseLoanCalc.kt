/*
 * Turns the house-loan form's text fields into a LoanInfo result. cal parses the amounts and
 * rates, and may check the fields the chosen calculation method needs. It then works out the
 * business rate from either the LPR offset or the fixed multiplier, and publishes the result
 * through loanInfo and calculated. getTimeDes formats a loan term in years for display.
 */
package com.teldano.w.calculator5.tools

import android.view.View
import androidx.compose.runtime.MutableState
import com.teldano.w.Tip
import com.teldano.w.calculator5.tools.helper.moneyAdd
import com.teldano.w.calculator5.tools.helper.moneyMul
import com.teldano.w.log
import java.math.BigDecimal

// 金额转为不带多余零的字符串
private fun Double.moneyToStr(): String = BigDecimal(this).stripTrailingZeros().toPlainString()

// 利率转为不带多余零的字符串
private fun Double.rateToStr(): String = BigDecimal(this).stripTrailingZeros().toPlainString()

/**
 * Reads and writes only the passed-in states, so the caller owns them; the view is used just to
 * anchor tips.
 */
internal fun cal(
    publicLoanAmount: MutableState<String>,
    publicLoanRate: MutableState<String>,
    businessLoanAmount: MutableState<String>,
    businessLoanRate: MutableState<String>,
    lprRateFloat: MutableState<String>,
    calculationMethod: MutableState<CalculationMethod>,
    view: View,
    businessLoanType: MutableState<BusinessType>,
    lprPointType: MutableState<LPRPointType>,
    fixedRate: MutableState<String>,
    loanYear: MutableState<Int>,
    loanInfo: MutableState<LoanInfo>,
    calculated: MutableState<Boolean>,
    checkLimit: Boolean = false
) {
    // 解析输入值
    val hofAmount = publicLoanAmount.value.toDoubleOrNull() ?: 0.0
    // Empty or non-numeric text becomes 0.0, so the limit checks below treat a bad entry the same
    // as a missing one.
    val hofRate = publicLoanRate.value.toDoubleOrNull() ?: 0.0
    val businessAmount = businessLoanAmount.value.toDoubleOrNull() ?: 0.0
    val businessRate = businessLoanRate.value.toDoubleOrNull() ?: 0.0
    val lprFloat = lprRateFloat.value.toDoubleOrNull() ?: 0.0

    // 检查不同计算方式下的必要参数
    if (checkLimit) when (calculationMethod.value) {
        CalculationMethod.Hof -> {
            // 公积金贷款检查
            if (hofAmount <= 0) {
                Tip.showTip(view, "请输入公积金贷款金额")
                // An early return leaves loanInfo and calculated unchanged, so the earlier result
                // stays shown.
                return
            }
            if (hofRate <= 0) {
                Tip.showTip(view, "请输入公积金贷款利率")
                return
            }
        }

        CalculationMethod.Business -> {
            // 商业贷款检查
            if (businessAmount <= 0) {
                Tip.showTip(view, "请输入商业贷款金额")
                return
            }
            if (businessRate <= 0) {
                Tip.showTip(view, "请输入商业贷款利率")
                return
            }
        }

        // The checks run in order and stop at the first failure, so only one tip appears at a
        // time, public-fund fields first.
        CalculationMethod.Combine -> {
            // 组合贷款检查
            if (hofAmount <= 0) {
                Tip.showTip(view, "请输入公积金贷款金额")
                return
            }
            if (hofRate <= 0) {
                Tip.showTip(view, "请输入公积金贷款利率")
                return
            }
            if (businessAmount <= 0) {
                Tip.showTip(view, "请输入商业贷款金额")
                return
            }
            if (businessRate <= 0) {
                Tip.showTip(view, "请输入商业贷款利率")
                return
            }
        }

        else -> {}
    }

    // 计算利率
    val rate = if (businessLoanType.value == BusinessType.LPR) {
        // LPR rate is the business rate plus lprFloat basis points (0.01 % each) × the point type's
        // base; for example, lprFloat 30 gives 0.3 × base added.
        moneyAdd(businessRate, moneyMul(moneyMul(lprFloat, 0.01), lprPointType.value.base.toDouble()))
    } else {
        moneyMul(businessRate, fixedRate.value.toDouble())
    }

    // 创建贷款信息
    val info = LoanInfo(
        commMortgage = businessAmount,
        commRate = rate,
        hofMortgage = hofAmount,
        hofCommRate = hofRate,
        commTimeByYear = loanYear.value,
        calculationMethod = calculationMethod.value
    )
    ("计算参数:" + info).log()
    // The info is stored before the flag is set, so within this call calculated only turns true
    // once loanInfo already holds the new result.
    loanInfo.value = info
    calculated.value = true
}

/**
 * A term of 30 years gives "30年(360期)", with 12 periods per year.
 */
fun Int.getTimeDes() = "${this}年(${this * 12}期)"
