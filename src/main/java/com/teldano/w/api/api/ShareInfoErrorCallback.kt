/*
 * Logs a failed share info request under reqName; errorCode is not logged, and the stored share
 * info stays unchanged.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger

/**
 * 获得分享信息：调用失败回调
 */
internal class ShareInfoErrorCallback(private val reqName: String) : (Int, String) -> Unit {

    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e("$reqName 调用失败，errorMessage：$errorMessage")
    }
}
