/*
 * Logs a failed order request under reqName and resumes the suspended caller with null, so callers
 * check for null instead of catching.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.AliPayOrderInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CreateAliPayOrderInfoErrorCallback(val reqName: String, val con: CancellableContinuation<AliPayOrderInfo?>): (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e(reqName + " 调用失败，errorMessage：" + errorMessage)
        con.resume(null)
    }
}
