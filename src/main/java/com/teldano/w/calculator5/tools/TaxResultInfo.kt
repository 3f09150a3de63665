/*
 * Holder of one tax calculation's inputs and results, with var fields; taxThreshold defaults to
 * 5000.0 and every other field starts at 0.0.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.runtime.Immutable

@Immutable
internal data class TaxResultInfo(
    var beforeTaxSalary: Double = 0.0,//税前收入
    var welfare: Double = 0.0,//社保公积金扣除
    var expend: Double = 0.0,//附加扣除
    var taxThreshold: Double = 5000.0,//起征点
    var calculateVal: Double = 0.0,//计算值
    var cumulativeCalculateVal: Double = 0.0,//累计计算值
    var tax: Double = 0.0,//计算税
    var cumulativeTax: Double = 0.0,//累计税
    var afterTaxSalary: Double = 0.0//税后收入
)
