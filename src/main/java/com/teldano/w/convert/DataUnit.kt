package com.teldano.w.convert

/** The units a [DataSize] is read or written in; each step is 1024 of the one before. */
enum class DataUnit(val shortName: String, internal val bytes: Long) {
    BYTES("B", 1L),
    KILOBYTES("KB", 1L shl 10),
    MEGABYTES("MB", 1L shl 20),
    GIGABYTES("GB", 1L shl 30),
    TERABYTES("TB", 1L shl 40),
    PETABYTES("PB", 1L shl 50),
}

/** Converts [value] from [from] to [to]; going down multiplies exactly (throws past the Long range), going up truncates. */
fun convertDataUnit(value: Long, from: DataUnit, to: DataUnit): Long =
    if (from.bytes >= to.bytes) Math.multiplyExact(value, from.bytes / to.bytes) else value / (to.bytes / from.bytes)

fun convertDataUnit(value: Double, from: DataUnit, to: DataUnit): Double = value * from.bytes / to.bytes
