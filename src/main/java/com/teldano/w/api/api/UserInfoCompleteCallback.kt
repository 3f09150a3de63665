/*
 * Completion hook for the user info request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得用户信息：调用完成回调
 */
internal object UserInfoCompleteCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
