/*
 * An error callback that logs the failure message with the request name, ignores the code, and
 * resumes the coroutine awaiting a UserInfo with null.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LogoutErrorCallback(
    private val reqName: String,
    private val con: CancellableContinuation<UserInfo?>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        MLogger.e("$reqName 调用失败，errorMessage：$msg")
        con.resume(null)
    }
}
