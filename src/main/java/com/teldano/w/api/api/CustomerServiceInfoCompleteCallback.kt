/*
 * Completion hook for the customer-service info request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得客服信息：调用完成回调
 */
internal object CustomerServiceInfoCompleteCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
