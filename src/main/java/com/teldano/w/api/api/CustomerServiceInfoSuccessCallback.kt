/*
 * Puts received customer-service info into the shared CustomerServiceInfo instance and logs the
 * stored result.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.CustomerServiceInfo
import com.teldano.w.api.util.MLogger

/**
 * 获得客服信息：调用成功回调
 */
internal class CustomerServiceInfoSuccessCallback(private val reqName: String) : (CustomerServiceInfo?) -> Unit {

    override fun invoke(info: CustomerServiceInfo?) {
        // A null result is dropped without logging, so the previous info stays.
        if (info != null) {
            MLogger.d("$reqName 调用成功。")

            CustomerServiceInfo.update(info)
            MLogger.d("更新客服信息成功：" + CustomerServiceInfo.getInstance())
        }
    }
}
