/*
 * A coroutine exception handler that only logs the uncaught exception's message. The caller passes
 * the context key, which must be CoroutineExceptionHandler.Key so the handler is found in a
 * coroutine context.
 */
package com.teldano.w.api.api

import com.teldano.w.api.util.MLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class NetworkExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MLogger.e("网络请求错误处理器，errorMessage：${exception.message}")
    }

}
