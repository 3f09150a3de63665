/*
 * Declares JSON conversion in both directions; fromJson may return null to its caller.
 */
package io.solbevel.solution.util.cache

interface JsonMapper {


    fun <T> toJson(src: T): String
    fun <T> fromJson(json: String, typeOfT: Class<T>): T?

    // 判断数据能否转换为json
    fun <T> assertValidJson(result: T): Boolean
}
