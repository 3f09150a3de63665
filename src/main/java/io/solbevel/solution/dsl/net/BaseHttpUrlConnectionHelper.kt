package io.solbevel.solution.dsl.net

import android.util.Log

/** Network log of the request DSL (RequestWrapper's default fail callback). */
object BaseHttpUrlConnectionHelper {

    fun netLog(tag: String, msg: String) {
        Log.d("net-$tag", msg)
    }
}
