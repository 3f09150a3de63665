package com.teldano.w.api

import com.teldano.w.api.bean.base.MBaseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one API call in this scope: start, then the request; a reply whose code is not success and any
 * exception go to error(code, msg), a successful reply's data to success; complete runs last either way.
 * The request runs in this scope, the four callbacks on the main thread.
 */
fun <T> CoroutineScope.http(
    start: () -> Unit,
    request: suspend () -> MBaseModel<T>,
    success: (T) -> Unit,
    error: (Int, String) -> Unit,
    complete: () -> Unit
): Job = launch {
    withContext(Dispatchers.Main) { start() }
    val result = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            error(-1, e.message ?: e.toString())
            complete()
        }
        return@launch
    }
    withContext(Dispatchers.Main) {
        if (result.isSuccess()) success(result.getData()) else error(result.getCode(), result.getMsg() ?: "")
        complete()
    }
}
