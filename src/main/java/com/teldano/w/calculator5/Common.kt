package com.teldano.w.calculator5

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.ui.graphics.Color
import com.lanrevo.counter.core.AutoCalc

/**
 * The calculator settings (me/SetScreen). decimalDigits is the result's decimals, autoScientificStart
 * the size from which results switch to scientific notation when autoScientificNotation is on.
 */
data class CalcConfig(
    val decimalDigits: Int = 8,
    val autoScientificNotation: Boolean = false,
    val autoScientificStart: Long = 100000L,
    val vibratorShake: Boolean = false
)

// The keys and defaults of the older settings screen (CalculatorSettingsActivity), so both edit one store.
private const val KEY_VIBRATOR = "calc_use_vibrator"
private const val KEY_AUTO_SCIENTIFIC = "calc_auto_scientific_notation"
private const val KEY_SCIENTIFIC_MAX = "calc_scientific_notation_max"
private const val KEY_ACCURACY = "calc_computation_accuracy"

private fun Context.calcPreferences() =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

fun Context.loadCalcConfig(): CalcConfig {
    val sp = calcPreferences()
    return CalcConfig(
        sp.getInt(KEY_ACCURACY, 8),
        sp.getBoolean(KEY_AUTO_SCIENTIFIC, false),
        sp.getLong(KEY_SCIENTIFIC_MAX, 100000L),
        sp.getBoolean(KEY_VIBRATOR, false)
    )
}

fun Context.saveCalcConfig(config: CalcConfig) {
    calcPreferences().edit()
        .putInt(KEY_ACCURACY, config.decimalDigits)
        .putBoolean(KEY_AUTO_SCIENTIFIC, config.autoScientificNotation)
        .putLong(KEY_SCIENTIFIC_MAX, config.autoScientificStart)
        .putBoolean(KEY_VIBRATOR, config.vibratorShake)
        .apply()
}

/** Applies the stored settings to this engine. */
fun AutoCalc.loadConfig(context: Context) {
    val config = context.loadCalcConfig()
    numberScale = config.decimalDigits
    autoScientificNotation = config.autoScientificNotation
    scientificStart = config.autoScientificStart
}

/** A 30 ms key vibration when the setting is on. */
@Suppress("DEPRECATION")
fun vibratorShake(context: Context) {
    if (!context.loadCalcConfig().vibratorShake) return
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= 26) {
        vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(30)
    }
}

fun getAppColor(): Color = appColor
