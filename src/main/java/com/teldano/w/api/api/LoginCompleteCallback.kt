package com.teldano.w.api.api

/**
 * 登录：调用完成回调
 */
internal object LoginCompleteCallback : () -> Unit {
    /**
     * Nothing to do on completion; one stateless instance serves every request.
     */
    override fun invoke() {
        // do nothing
    }
}
