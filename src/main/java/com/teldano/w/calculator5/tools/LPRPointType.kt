/*
 * Point adjustment on LPR; base is its sign: 0, +1 or -1.
 */
package com.teldano.w.calculator5.tools

internal enum class LPRPointType(val des: String, val base: Int = 0) {
    NONE("无", 0), ADD("加", 1), SUB("减", -1)
}
