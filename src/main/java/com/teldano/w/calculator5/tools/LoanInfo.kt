/*
 * Immutable loan inputs with defaults: two loan amounts and rates, a term in years, and a method.
 */
package com.teldano.w.calculator5.tools

data class LoanInfo(
    val commMortgage: Double = 0.0,
    val commRate: Double = 4.0,
    val hofMortgage: Double = 0.0,
    val hofCommRate: Double = 3.25,
    val commTimeByYear: Int = 20,
    val calculationMethod: CalculationMethod = CalculationMethod.Business
)
