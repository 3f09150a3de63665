/*
 * Start hook for the user info request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得用户信息：开始调用回调
 */
internal object UserInfoStartCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
