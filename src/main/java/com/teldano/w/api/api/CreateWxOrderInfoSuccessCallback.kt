/*
 * Logs success and resumes the caller with the order info; the parameter is non-null, so only the
 * error path resumes with null.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.WxPayOrderInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CreateWxOrderInfoSuccessCallback(val reqName: String, val con: CancellableContinuation<WxPayOrderInfo?>): (WxPayOrderInfo) -> Unit {
    override fun invoke(result: WxPayOrderInfo) {
        MLogger.d(reqName + " 调用成功。")
        con.resume(result)
    }
}
