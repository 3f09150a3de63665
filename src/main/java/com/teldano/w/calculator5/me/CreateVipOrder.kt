/*
 * Starts a VIP purchase by passing the selected goods and the chosen pay client to
 * MeVM.createOrderInfo, together with the fragment's child fragment manager.
 */
package com.teldano.w.calculator5.me

import android.view.View

import androidx.compose.runtime.MutableState

import com.teldano.w.api.bean.response.Goods
import com.st.helper.PayClient

import io.solbevel.solution.baseView.BaseComposeFragment

suspend fun createVipOrder(
    vm: MeVM,
    view: View,
    fgt: BaseComposeFragment,
    payType: MutableState<Int>,
    selectedId: MutableState<Long>
) {
    // If no goods item matches selectedId, null is passed. A payType of 0 picks WeChat, and any
    // other value, such as 1, picks AliPay.
    vm.createOrderInfo(
        view,
        fgt.childFragmentManager,
        vm.vipGoods.find { it.id == selectedId.value },
        if (payType.value == 0)
            PayClient.WeChat
        else
            PayClient.AliPay
    )
}
