/*
 * Declares a one-method callback that receives a String value.
 */
package com.lanrevo.counter.util

interface BaseEnsureListener {
    fun ensure(value: String)
}
