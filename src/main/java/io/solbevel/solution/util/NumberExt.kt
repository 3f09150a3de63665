package io.solbevel.solution.util

/** The number as text without trailing zeros or a trailing dot: "12.50" -> "12.5", "3.0" -> "3". */
fun String.subZeroAndDot(): String =
    if (indexOf('.') > 0) replace(Regex("0+$"), "").replace(Regex("\\.$"), "") else this
