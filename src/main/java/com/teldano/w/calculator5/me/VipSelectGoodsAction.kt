/*
 * A click handler that stores one goods item's id as the current selection. createVipOrder later
 * looks up that id in vm.vipGoods.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.MutableState

import com.teldano.w.api.bean.response.Goods

class VipSelectGoodsAction(
    private val goods: Goods,
    private val selectedId: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        selectedId.value = goods.id
    }

}
