/*
 * Logs the failure under reqName and resumes the suspended caller with false; the success path
 * resumes with true.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CancelUserErrorCallback(val reqName: String, val con: CancellableContinuation<Boolean>) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e(reqName + " 调用失败，errorMessage：" + errorMessage)
        con.resume(false)
    }
}
