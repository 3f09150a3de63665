/*
 * Loan kinds, each carrying a full label and a short label.
 */
package com.teldano.w.calculator5.tools

enum class CalculationMethod(val fullDes: String, val shortDes: String) {
    Business("商业贷款", "商业"), Hof("公积金贷款", "公积金"), Combine("组合贷款", "组合贷")
}
