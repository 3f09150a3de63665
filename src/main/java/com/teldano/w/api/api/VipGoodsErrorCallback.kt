/*
 * Ends a suspended VIP goods request on failure: it logs the message and resumes the caller with
 * an empty list.
 */
package com.teldano.w.api.api

import com.teldano.w.api.bean.response.Goods
import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获得VIP商品：调用失败回调
 */
internal class VipGoodsErrorCallback(private val reqName: String, private val con: CancellableContinuation<List<Goods>>) : (Int, String) -> Unit {

    override fun invoke(errorCode: Int, errorMessage: String) {
        MLogger.e("$reqName 调用失败，errorMessage：$errorMessage")
        // The continuation type is non-nullable, so failure is shown as an empty list and callers
        // see no goods.
        con.resume(emptyList())
    }
}
