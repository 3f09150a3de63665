/*
 * A logger for HttpLoggingInterceptor that discards every message it gets.
 */
package com.teldano.w.api.api

import okhttp3.logging.HttpLoggingInterceptor

// 日志拦截器的输出，不打印任何内容
internal object SilentHttpLogger: HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
    }
}
