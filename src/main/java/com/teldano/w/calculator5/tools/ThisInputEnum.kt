/*
 * Loan input fields, each with a label, an allowed min and max, and a unit label.
 */
package com.teldano.w.calculator5.tools

internal enum class ThisInputEnum(val des: String, val min: Float, val max: Float, val unitName: String) {
    /**
     * 1_0000 is 10000, so this max is 900000.0f.
     */
    HafMoney("公积金贷款", 0.1f, 90.0f * 1_0000, "万元"),
    HafRate("公积金利率", 0.1f, 20.0f, "利率(%)"),
    BusinessMoney("商业贷款", 0.1f, 90.0f * 1_0000, "万元"),
    BusinessRate("商业贷款利率", 0.1f, 20.0f, "利率(%)"),
    BusinessDiscount("贷款利率折扣", 0.0f, 3.0f, "利率折扣(倍)"),
    LPRPlus("基点", 0.0f, 2.0f * 1_0000, "基点(‰)"),
}
