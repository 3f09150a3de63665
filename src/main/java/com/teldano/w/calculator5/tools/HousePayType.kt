/*
 * Repayment schemes, equal installment and equal principal, with display labels.
 */
package com.teldano.w.calculator5.tools

internal enum class HousePayType(val des: String) {
    DEBX("等额本息"), DEBJ("等额本金")
}
