/*
 * A click handler that marks AliPay as the pay type by writing to the shared state.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.MutableState

class VipPayTypeAliPayAction(private val payType: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // createVipOrder treats any value other than 0 as AliPay.
        payType.value = 1
    }
}
