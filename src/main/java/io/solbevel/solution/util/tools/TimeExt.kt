/*
 * Reads calendar fields from an epoch-millisecond timestamp in the device's default time zone,
 * formats seconds as a clock string and converts dp to pixels with the system density.
 */
package io.solbevel.solution.util.tools

import android.content.res.Resources
import java.util.Calendar

private fun Long.calendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@calendar }

fun Long.getYears(): Int = calendar().get(Calendar.YEAR)
/**
 * Calendar.MONTH counts from 0, so January gives 1 here.
 */
fun Long.getMonthOfYear(): Int = calendar().get(Calendar.MONTH) + 1
fun Long.getDayOfMonth(): Int = calendar().get(Calendar.DAY_OF_MONTH)
fun Long.getHourOfDay(): Int = calendar().get(Calendar.HOUR_OF_DAY)

/** Seconds as "HH:mm:ss". */
fun Long.second2HourMinuteSecond(): String =
    String.format("%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)

fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
