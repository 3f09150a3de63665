/*
 * Logs a failed request under reqName, then resumes the suspended caller with null, so the failure
 * arrives as a null result, not an exception.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.AppUpdateInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AppUpdateInfoErrorCallback(val reqName: String, val con: CancellableContinuation<AppUpdateInfo?>): (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e(reqName + " 调用失败，errorMessage：" + errorMessage)
        con.resume(null)
    }
}
