package com.teldano.w.api.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Parses each reply body with Gson into the declared type, after decryptIfNeed has had the raw text.
 */
open class BaseGsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    open fun decryptIfNeed(oriValue: String): String = oriValue

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(decryptIfNeed(it.string())) } }
    }
}
