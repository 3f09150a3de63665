/*
 * Finishes a suspended login. Non-null user info is logged and saved through UserInfoHelper, and
 * then the continuation resumes with the received value.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 登录：调用成功回调
 */
internal class LoginSuccessCallback(private val reqName: String, private val con: CancellableContinuation<UserInfo?>) : (UserInfo?) -> Unit {

    override fun invoke(success: UserInfo?) {
        if (success != null) {
            MLogger.d("$reqName 调用成功。")
            UserInfoHelper.getInstance().saveUserInfo(success, true)
        }
        // This also runs for null, so the caller resumes on this path.
        con.resume(success)
    }
}
