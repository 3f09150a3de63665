package io.solbevel.solution.util.cache.ext

import android.graphics.Bitmap
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Helpers of the memory cache: an entry's estimated size in bytes, and its warnings. */
object KCacheUtils {

    /** Estimated bytes: a Bitmap's pixels, an array's length, 2 per char, else the serialized form (16 when not serializable). */
    fun sizeofAny(any: Any): Int = when (any) {
        is Bitmap -> any.byteCount
        is ByteArray -> any.size
        is CharSequence -> any.length * 2
        is Number, is Boolean, is Char -> 8
        is Serializable -> try {
            ByteArrayOutputStream().also { bos -> ObjectOutputStream(bos).use { it.writeObject(any) } }.size()
        } catch (e: Exception) {
            16
        }
        else -> 16
    }

    fun logw(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
