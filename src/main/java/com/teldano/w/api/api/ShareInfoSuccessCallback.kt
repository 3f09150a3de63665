/*
 * Puts received share info into the shared ShareInfo instance and logs the stored result.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.ShareInfo
import com.teldano.w.api.util.MLogger

/**
 * 获得分享信息：调用成功回调
 */
internal class ShareInfoSuccessCallback(private val reqName: String) : (ShareInfo?) -> Unit {

    override fun invoke(info: ShareInfo?) {
        // A null result is dropped without logging.
        if (info != null) {
            MLogger.d("$reqName 调用成功。")

            ShareInfo.update(info)
            MLogger.d("更新分享信息成功：" + ShareInfo.getInstance())
        }
    }
}
