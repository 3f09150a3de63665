/*
 * Finishes a suspended user-info fetch. It saves the received info, refreshes UserHolder, and then
 * resumes the continuation with that same info.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.util.MLogger
import com.teldano.w.repository.UserHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获得用户信息：调用成功回调
 */
internal class UserInfoSuccessCallback(private val reqName: String, private val con: CancellableContinuation<UserInfo?>) : (UserInfo) -> Unit {

    override fun invoke(info: UserInfo) {
        MLogger.d("$reqName 调用成功。")
        // The login flag passed here is the stored isLogin value, read before this save, and not a
        // value taken from the received info.
        UserInfoHelper.getInstance().saveUserInfo(info, UserInfoHelper.getInstance().userInfo.isLogin)

        UserHolder.refresh()
        con.resume(info)
    }
}
