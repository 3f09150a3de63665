package com.teldano.w.api.base

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit built from a base URL, the interceptors and the converter factories added to its Builder.
 */
class RetrofitWrap private constructor(val retrofit: Retrofit) {

    class Builder(private val baseUrl: String) {
        private val client = OkHttpClient.Builder()
        private val retrofit = Retrofit.Builder()

        fun addInterceptor(interceptor: Interceptor) = apply { client.addInterceptor(interceptor) }

        fun addConverterAdapter(factory: Converter.Factory) = apply { retrofit.addConverterFactory(factory) }

        fun build() = RetrofitWrap(retrofit.baseUrl(baseUrl).client(client.build()).build())
    }
}
