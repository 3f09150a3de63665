/*
 * Subtype of BooleanExt holding a read-only value in data, covariant in T.
 */
package io.solbevel.solution.util

class Yes<out T>(val data: T) : BooleanExt<T>()
