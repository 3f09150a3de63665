/*
 * Callback for the Alipay order request that does nothing when invoked.
 */
package com.teldano.w.api.api

internal object CreateAliPayOrderInfoStartCallback : () -> Unit {
    override fun invoke() {
    }
}
