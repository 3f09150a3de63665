/*
 * Implements JsonMapper by delegating to one shared Gson instance; validity means that
 * serialization completes without throwing.
 */
package io.solbevel.solution.util.cache

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GsonMapper : io.solbevel.solution.util.cache.JsonMapper {

    private val gson = Gson()


    override fun <T> toJson(src: T): String {
        return gson.toJson(src)
    }

    @Throws(JsonSyntaxException::class)
    override fun <T> fromJson(json: String, typeOfT: Class<T>): T {
        return gson.fromJson(json, typeOfT)
    }


    override fun <T> assertValidJson(result: T): Boolean {
        // Any exception during serialization yields false, and the produced string is discarded.
        return try {
            gson.toJson(result)
            true
        } catch (e: Exception) {
            false
        }
    }
}
