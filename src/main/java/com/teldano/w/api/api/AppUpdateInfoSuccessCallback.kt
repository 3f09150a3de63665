/*
 * Resumes the suspended caller with whatever update info arrives, null included; success is logged
 * only for non-null, so the caller cannot tell null from failure.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.AppUpdateInfo
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AppUpdateInfoSuccessCallback(val con: CancellableContinuation<AppUpdateInfo?>, val reqName: String): (AppUpdateInfo?) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo != null) {
            MLogger.d(reqName + " 调用成功。")
        }
        con.resume(appUpdateInfo)
    }
}
