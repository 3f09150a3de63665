/*
 * Finishes a suspended VIP goods request by logging success and resuming with the received list
 * unchanged.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.Goods
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获得VIP商品：调用成功回调
 */
internal class VipGoodsSuccessCallback(private val reqName: String, private val con: CancellableContinuation<List<Goods>>) : (List<Goods>) -> Unit {

    override fun invoke(success: List<Goods>) {
        MLogger.d("$reqName 调用成功。")

        // An empty list from the server looks the same to the caller as a failed request.
        con.resume(success)
    }
}
