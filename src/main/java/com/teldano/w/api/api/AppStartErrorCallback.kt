/*
 * Logs the failure message on app start error; ignores the error code.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger

internal object AppStartErrorCallback: (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e("appStart调用失败，errorMessage：" + errorMessage)
    }
}
