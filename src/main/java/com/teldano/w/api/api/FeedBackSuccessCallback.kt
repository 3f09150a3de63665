/*
 * A success callback that logs only when the result is non-null, but always resumes the waiting
 * coroutine with true.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FeedBackSuccessCallback(
    private val con: CancellableContinuation<Boolean>,
    private val reqName: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result != null) {
            MLogger.d("$reqName 调用成功。")
        }
        con.resume(true)
    }
}
