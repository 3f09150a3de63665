/*
 * Completion hook for the VIP goods request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得VIP商品：调用完成回调
 */
internal object VipGoodsCompleteCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
