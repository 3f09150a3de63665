/*
 * Rate kinds for a business loan, each with a display label.
 */
package com.teldano.w.calculator5.tools

internal enum class BusinessType(val des: String) {
    FixRate("固定利率"), LPR("LPR")
}
