package com.teldano.w.api.base

/**
 * Builds its Retrofit on first use from getBaseUrl() and applyOptions(); a failed build (no base URL
 * set yet) is tried again on the next create.
 */
abstract class BaseRetrofitWrapManager {
    abstract fun getBaseUrl(): String

    abstract fun applyOptions(builder: RetrofitWrap.Builder)

    private val wrap by lazy {
        RetrofitWrap.Builder(getBaseUrl()).also { applyOptions(it) }.build()
    }

    fun <T> create(service: Class<T>): T = wrap.retrofit.create(service)
}
