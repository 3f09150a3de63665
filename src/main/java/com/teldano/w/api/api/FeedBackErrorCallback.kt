/*
 * An error callback that logs the message with the request name, ignores the code, and resumes the
 * waiting coroutine with false.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FeedBackErrorCallback(
    private val reqName: String,
    private val con: CancellableContinuation<Boolean>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        MLogger.e("$reqName 调用失败，errorMessage：$msg")
        con.resume(false)
    }
}
