/*
 * Computes progressive-tax quick deductions and a salary's combined housing-fund and
 * social-insurance contribution. calculateWelfare reads its base limits through ConstGetter and
 * builds amounts with the multiply and add helpers.
 */
package com.lanrevo.counter.util

/**
 * Builds a running sum: entry 0 is 0, and entry k adds levelList[k] times the rate step that
 * subtract gives for rates k and k-1, truncated by toInt. An empty levelList yields an empty list.
 */
fun getQuickDeductionList(levelList: MutableList<Int>, taxRateList: MutableList<String>): List<Int> {
    val list = ArrayList<Int>()
    for (i in 1..levelList.size) {
        if (i == 1) {
            list.add(0)
        } else {
            val tempTaxRate = subtract(taxRateList[i - 1], taxRateList[i - 2]).toDouble()
            // For example, a rate step of 0.07 at level 3000 adds 210 to the previous entry.
            // taxRateList needs at least levelList.size entries.
            list.add(list[i - 2] + (levelList[i - 1].toDouble() * tempTaxRate).toInt())
        }
    }
    return list
}

fun calculateWelfare(salaryVal: String): String {
    var welfare = "0"
    try {
        // Bands assume minPublicMoney <= minSocialSafety <= maxPublicMoney <= maxSocialSafety.
        // Each base is the salary clamped to its limits, so here both bases sit at their minimums.
        if (salaryVal.toDouble() > 0 && salaryVal.toDouble() <= ConstGetter.minPublicMoney) {
            val localWelfare = multiply(ConstGetter.minPublicMoney.toString(), publicMoneyPercent, 2)
            val socialWelfare = multiply(ConstGetter.minSocialSafety.toString(), socialSafetyPercent, 2)
            welfare = add(localWelfare, socialWelfare, missCount)
        } else if (salaryVal.toDouble() > ConstGetter.minPublicMoney && salaryVal.toDouble() <= ConstGetter.minSocialSafety) {
            val localWelfare = multiply(salaryVal, publicMoneyPercent, 2)
            val socialWelfare = multiply(ConstGetter.minSocialSafety.toString(), socialSafetyPercent, 2)
            welfare = add(localWelfare, socialWelfare, missCount)
        } else if (salaryVal.toDouble() > ConstGetter.minSocialSafety && salaryVal.toDouble() <= ConstGetter.maxPublicMoney) {
            val localWelfare = multiply(salaryVal, publicMoneyPercent, 2)
            val socialWelfare = multiply(salaryVal, socialSafetyPercent, 2)
            welfare = add(localWelfare, socialWelfare, missCount)
        } else if (salaryVal.toDouble() > ConstGetter.maxPublicMoney && salaryVal.toDouble() <= ConstGetter.maxSocialSafety) {
            val localWelfare = multiply(ConstGetter.maxPublicMoney.toString(), publicMoneyPercent, 2)
            val socialWelfare = multiply(salaryVal, socialSafetyPercent, 2)
            welfare = add(localWelfare, socialWelfare, missCount)
        } else if (salaryVal.toDouble() > ConstGetter.maxSocialSafety && salaryVal.toDouble() <= Integer.MAX_VALUE) {
            val localWelfare = multiply(ConstGetter.maxPublicMoney.toString(), publicMoneyPercent, 2)
            val socialWelfare = multiply(ConstGetter.maxSocialSafety.toString(), socialSafetyPercent, 2)
            welfare = add(localWelfare, socialWelfare, missCount)
        }
    } catch (e: Exception) {
        // invalid input keeps the default "0"
    }
    // Zero, negative, above-Integer.MAX_VALUE or non-numeric salaries either match no band or
    // throw, leaving "0".
    return welfare
}

//最低公积金
const val minPublicMoney_DF = 4971
//最高公积金
const val maxPublicMoney_DF = 31014
//最低社保基数
const val minSocialSafety_DF = 5975
//最高社保基数
const val maxSocialSafety_DF = 31014
//公积金百分比
private const val publicMoneyPercent = "0.07"
//社保百分比
private const val socialSafetyPercent = "0.105"

/**
 * Passed as the last argument to every add call in calculateWelfare.
 */
private const val missCount = "0"
