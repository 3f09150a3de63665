/*
 * Start hook for the customer-service info request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得客服信息：开始调用回调
 */
internal object CustomerServiceInfoStartCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
