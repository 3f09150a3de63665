/*
 * Completion hook for the share info request; calling it has no effect.
 */
package com.teldano.w.api.api

/**
 * 获得分享信息：调用完成回调
 */
internal object ShareInfoCompleteCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
