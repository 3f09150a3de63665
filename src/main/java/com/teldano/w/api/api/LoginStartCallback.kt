package com.teldano.w.api.api

/**
 * 登录：开始调用回调
 */
internal object LoginStartCallback : () -> Unit {
    /**
     * Nothing to do when the request starts; one stateless instance serves every request.
     */
    override fun invoke() {
        // do nothing
    }
}
