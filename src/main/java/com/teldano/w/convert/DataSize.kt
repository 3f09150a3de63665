package com.teldano.w.convert

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.JvmInline
import kotlin.math.roundToLong

/**
 * A value class representing a [Long] value of a size (disk/memory)
 * and associated with an [DataUnit]
 */
@JvmInline
value class DataSize private constructor(private val rawBytes: Long) : Comparable<DataSize> {
    companion object {
		/**
		 * These extensions are companion members, so callers reach them by importing from
		 * DataSize.Companion or by calling within its scope.
		 */
		fun Long.toDataSize(unit: DataUnit): DataSize {
			return DataSize(convertDataUnit(this, unit, DataUnit.BYTES))
		}
        fun Double.toDataSize(unit: DataUnit): DataSize {
            // The Double path rounds the converted amount to the nearest whole byte with ties
            // upward, so 0.5 becomes 1; NaN makes roundToLong throw IllegalArgumentException.
            return DataSize(convertDataUnit(this, unit, DataUnit.BYTES).roundToLong())
        }

        val Long.bytes: DataSize
            get() = this.toDataSize(DataUnit.BYTES)
        val Long.kb: DataSize
            get() = this.toDataSize(DataUnit.KILOBYTES)
        val Long.mb: DataSize
            get() = this.toDataSize(DataUnit.MEGABYTES)
        val Long.gb: DataSize
            get() = this.toDataSize(DataUnit.GIGABYTES)
        val Long.tb: DataSize
            get() = this.toDataSize(DataUnit.TERABYTES)
        val Long.pb: DataSize
            get() = this.toDataSize(DataUnit.PETABYTES)

        val Int.bytes: DataSize
            get() = this.toLong().toDataSize(DataUnit.BYTES)
        val Int.kb: DataSize
            get() = this.toLong().toDataSize(DataUnit.KILOBYTES)
        val Int.mb: DataSize
            get() = this.toLong().toDataSize(DataUnit.MEGABYTES)
        val Int.gb: DataSize
            get() = this.toLong().toDataSize(DataUnit.GIGABYTES)
        val Int.tb: DataSize
            get() = this.toLong().toDataSize(DataUnit.TERABYTES)
        val Int.pb: DataSize
            get() = this.toLong().toDataSize(DataUnit.PETABYTES)

        val Double.bytes: DataSize
            get() = this.toDataSize(DataUnit.BYTES)
        val Double.kb: DataSize
            get() = this.toDataSize(DataUnit.KILOBYTES)
        val Double.mb: DataSize
            get() = this.toDataSize(DataUnit.MEGABYTES)
        val Double.gb: DataSize
            get() = this.toDataSize(DataUnit.GIGABYTES)
        val Double.tb: DataSize
            get() = this.toDataSize(DataUnit.TERABYTES)
        val Double.pb: DataSize
            get() = this.toDataSize(DataUnit.PETABYTES)
    }

    val inWholeBytes: Long get() = this.toLong(DataUnit.BYTES)
    val inWholeKilobytes: Long get() = this.toLong(DataUnit.KILOBYTES)
    val inWholeMegabytes: Long get() = this.toLong(DataUnit.MEGABYTES)
    val inWholeGigabytes: Long get() = this.toLong(DataUnit.GIGABYTES)
	val inWholeTerabytes: Long get() = this.toLong(DataUnit.TERABYTES)
	val inWholePetabytes: Long get() = this.toLong(DataUnit.PETABYTES)

    fun toDouble(unit: DataUnit): Double {
        return convertDataUnit(rawBytes.toDouble(), DataUnit.BYTES, unit)
    }
    fun toLong(unit: DataUnit): Long {
        return convertDataUnit(rawBytes, DataUnit.BYTES, unit)
    }

    operator fun unaryMinus() = DataSize(-this.rawBytes)

    operator fun plus(other: DataSize): DataSize = DataSize(Math.addExact(this.rawBytes, other.rawBytes))

    /**
     * Subtraction reuses plus on the negation, so it gets the same overflow check.
     */
    operator fun minus(other: DataSize): DataSize = this.plus(-other)

    operator fun times(scale: Int): DataSize = DataSize(Math.multiplyExact(this.rawBytes, scale.toLong()))
    /**
     * Integer division truncates toward zero, so 7B / 2 is 3B, and a zero divisor throws
     * ArithmeticException.
     */
    operator fun div(scale: Int): DataSize = DataSize(this.rawBytes / scale)

    /**
     * Scaled values are rounded back to whole bytes: 3B * 0.5 is 1.5, which becomes 2B.
     */
    operator fun times(scale: Double): DataSize = DataSize((this.rawBytes * scale).roundToLong())
    operator fun div(scale: Double): DataSize = DataSize((this.rawBytes / scale).roundToLong())

    override operator fun compareTo(other: DataSize): Int = this.rawBytes.compareTo(other.rawBytes)


    override fun toString(): String {
        // Prints the raw count, so 1536 bytes print as 1536B.
        return "%dB".format(rawBytes)
    }

    /**
     * Returns a string representation of this [DataSize] in the specified [data unit][unit], with the specified number
     * of [decimals] after the decimal point.
     */
    fun toString(unit: DataUnit, decimals: Int = 2): String {
        require(decimals >= 0) { "decimals must be not negative, but was $decimals" }
        val doubleValue = toDouble(unit)
        // An infinite value is returned as Infinity or -Infinity, without the unit suffix.
        if (doubleValue.isInfinite()) return doubleValue.toString()
        val fractionDigits = decimals.coerceAtMost(12)
        // Setting minimumFractionDigits above this pattern's maximum of zero raises the maximum
        // too, so exactly fractionDigits digits appear. With HALF_UP, 1.5 shows as 2 at zero
        // decimals and as 1.50 at two. Symbols come from the default locale.
        val format = DecimalFormat("0")
        if (fractionDigits > 0) {
            format.minimumFractionDigits = fractionDigits
        }
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(doubleValue) + unit.shortName
    }
}
