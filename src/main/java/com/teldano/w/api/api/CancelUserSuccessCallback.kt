/*
 * Treats any response as success, even a null UserInfo: clears the stored user info in
 * UserInfoHelper and UserHolder, then resumes the caller.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.util.MLogger
import com.teldano.w.repository.UserHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CancelUserSuccessCallback(val reqName: String, val con: CancellableContinuation<Boolean>) : (UserInfo?) -> Unit {
    override fun invoke(result: UserInfo?) {
        MLogger.d(reqName + " 调用成功。")
        // 清空用户信息
        UserInfoHelper.getInstance().clearUserInfo()
        UserHolder.clean()
        // Resumed last, so the caller continues only after both stores are cleared.
        con.resume(true)
    }
}
