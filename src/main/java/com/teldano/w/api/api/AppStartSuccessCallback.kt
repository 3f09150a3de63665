/*
 * Saves a non-null UserInfo through UserInfoHelper, keeping the login flag of the user already
 * stored there; a null result is ignored.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.UserInfo
import com.teldano.w.api.bean.response.UserInfoHelper
import com.teldano.w.api.util.MLogger

internal object AppStartSuccessCallback: (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        if (userInfo != null) {
            MLogger.d("appStart调用成功。")
            // 保存用户信息
            UserInfoHelper.getInstance().saveUserInfo(userInfo, UserInfoHelper.getInstance().userInfo.isLogin)
        }
    }
}
