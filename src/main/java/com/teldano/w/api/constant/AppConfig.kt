package com.teldano.w.api.constant

/**
 * API settings. The server address is not in the code: it is the setting [BASE_URL_SETTING] (a system
 * property, e.g. http://127.0.0.1:<port>/), read at the first request; unset, requests fail.
 */
object AppConfig {
    const val BASE_URL_SETTING = "api.base.url"

    val BASE_URL: String
        get() = System.getProperty(BASE_URL_SETTING, "")

    // true: request content is sent AES-encrypted with AES_KEY and reply data decrypted with it
    @JvmField
    var API_ENCRYPTION = false

    const val AES_KEY = "YOUR_16_BYTE_KEY"

    const val DATA_DEC_KEY = "YOUR_16_BYTE_KEY"

    const val uMengAppKey = "YOUR_UMENG_APPKEY"
}
