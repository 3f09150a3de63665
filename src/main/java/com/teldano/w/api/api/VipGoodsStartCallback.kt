/*
 * Start hook for the VIP goods request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得VIP商品：开始调用回调
 */
internal object VipGoodsStartCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
