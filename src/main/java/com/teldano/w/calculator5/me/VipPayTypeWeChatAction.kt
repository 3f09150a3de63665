/*
 * A click handler that marks WeChat as the pay type by writing to the shared state.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.MutableState

class VipPayTypeWeChatAction(private val payType: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // createVipOrder maps only the value 0 to WeChat.
        payType.value = 0
    }
}
