package com.teldano.w.api.api

/**
 * 登出：开始调用回调
 */
internal object LogoutStartCallback : () -> Unit {
    /**
     * Nothing to do when the request starts; one stateless instance serves every request.
     */
    override fun invoke() {
        // do nothing
    }
}
