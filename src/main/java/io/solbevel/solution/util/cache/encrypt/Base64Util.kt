package io.solbevel.solution.util.cache.encrypt

import android.util.Base64

object Base64Util {
    /**
     * 编码
     * @param data byte[]
     * @return String
     */
    fun encode(data: ByteArray): String {
        // DEFAULT inserts line breaks into the output; decode with the same flag.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * 解码
     * @param decode String
     * @return byte[]
     */
    fun decode(decode: String): ByteArray {
        return Base64.decode(decode, Base64.DEFAULT)
    }
}
