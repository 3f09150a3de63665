/*
 * Decrypts the data field of a JSON response string with AppConfig.AES_KEY when
 * AppConfig.API_ENCRYPTION is on, and returns the rewritten JSON. When encryption is off, or on
 * any exception, the input is returned unchanged.
 */
package com.teldano.w.api.api

import apache.rio.kluas_update.AESEncrypUtil
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.teldano.w.api.base.BaseGsonConverterFactory
import com.teldano.w.api.constant.AppConfig
import com.teldano.w.api.util.MLogger
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

// 按需解密响应中 data 字段的转换器工厂
class DecryptDataConverterFactory(gson: Gson) : BaseGsonConverterFactory(gson) {

    override fun decryptIfNeed(oriValue: String): String {
        if (AppConfig.API_ENCRYPTION) {
            try {
                val jsonObject = JSONObject(oriValue)
                // A missing data field yields an empty string, so such a body is only
                // re-serialised.
                val dataValue = jsonObject.optString("data")
                if (ObjectUtils.isNotEmpty(dataValue)) {
                    val decryptedJson =
                        AESEncrypUtil.Decrypt(dataValue, AppConfig.AES_KEY)
                    // Puts the plaintext back as an object, array or string, so consumers see
                    // nested JSON rather than quoted text.
                    when (JSONTokener(decryptedJson).nextValue()) {
                        is JSONObject -> jsonObject.put("data", JSONObject(decryptedJson))
                        is JSONArray -> jsonObject.put("data", JSONArray(decryptedJson))
                        else -> jsonObject.put("data", decryptedJson)
                    }
                }

                return jsonObject.toString()
            } catch (ex: Exception) {
                MLogger.e(ex.message ?: "解密失败")
            }
        }
        return oriValue
    }
}
