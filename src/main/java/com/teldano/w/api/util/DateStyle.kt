package com.teldano.w.api.util

/**
 * Date patterns for TimeUtils.
 */
enum class DateStyle(val value: String) {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss")
}
