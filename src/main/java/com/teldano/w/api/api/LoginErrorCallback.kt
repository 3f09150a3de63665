/*
 * Ends a suspended login call on failure: it logs the message and resumes the waiting continuation
 * with null.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 登录：调用失败回调
 */
internal class LoginErrorCallback(private val reqName: String, private val con: CancellableContinuation<UserInfo?>) : (Int, String) -> Unit {

    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e("$reqName 调用失败，errorMessage：$errorMessage")
        // Null tells the waiting caller that the login failed, and errorCode is dropped.
        con.resume(null)
    }
}
