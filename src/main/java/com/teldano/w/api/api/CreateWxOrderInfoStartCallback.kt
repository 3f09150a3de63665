/*
 * Callback for the WeChat order request that does nothing when invoked.
 */
package com.teldano.w.api.api

internal object CreateWxOrderInfoStartCallback : () -> Unit {
    override fun invoke() {
    }
}
