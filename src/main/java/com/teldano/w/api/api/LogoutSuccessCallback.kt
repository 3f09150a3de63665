package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 登出：调用成功回调
 */
internal class LogoutSuccessCallback(private val reqName: String, private val con: CancellableContinuation<UserInfo?>) : (UserInfo?) -> Unit {

    override fun invoke(success: UserInfo?) {
        if (success != null) {
            MLogger.d("$reqName 调用成功。")
        }
        // The returned info is passed through, also when it is empty; this callback writes no
        // local user state itself.
        con.resume(success)
    }
}
