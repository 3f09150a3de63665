package com.teldano.w.calculator5.tools.converter

import com.lanrevo.counter.converter.ConverterData
import com.lanrevo.counter.core.AutoCalc
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One row of a converter screen: a unit of convertData and the number typed or computed for it.
 * calculate() turns the typed number into the group's benchmark unit, fromBenchmark() takes such a
 * value into this row's unit, and calculateResult() makes the text shown. The arithmetic goes through
 * the calculator engine, so its settings (decimals, scientific notation) shape the results.
 */
class ConverterInfo(private val autoCalc: AutoCalc) {

    lateinit var currentData: ConverterData
        private set

    val unitName: String get() = currentData.unitName
    val unitNameShort: String get() = currentData.unitNameShort

    var resultStr = ""
        private set

    /** Set when the last typed key would have taken the number outside minVal..maxVal (the key is dropped). */
    var valueOverflow = false
        private set

    private var text = ""
    private var value = BigDecimal.ZERO

    fun updateUnitData(data: ConverterData) {
        currentData = data
    }

    fun writeText(str: String) {
        val old = text
        text = when {
            str == "." -> if (text.contains(".")) text else text.ifEmpty { "0" } + "."
            text == "0" -> str
            else -> text + str
        }
        val v = BigDecimal(text)
        valueOverflow = v > BigDecimal.valueOf(currentData.maxVal) || v < BigDecimal.valueOf(currentData.minVal)
        if (valueOverflow) text = old
    }

    fun delText() {
        text = text.dropLast(1)
        valueOverflow = false
    }

    fun clearText() {
        text = ""
        valueOverflow = false
    }

    /** The typed number in the benchmark unit. */
    fun calculate(): BigDecimal = convert(if (text.isEmpty()) BigDecimal.ZERO else BigDecimal(text), true)

    fun fromBenchmark(benchmark: BigDecimal) {
        value = convert(benchmark, false)
    }

    /**
     * updateBaseText puts the value from fromBenchmark into the row's text; a non-empty errorStr is
     * shown instead of the number.
     */
    fun calculateResult(updateBaseText: Boolean, errorStr: String = "") {
        if (updateBaseText) text = autoCalc.format(value)
        resultStr = errorStr.ifEmpty {
            if (currentData.stringConversion) chineseUppercase(value) else text.ifEmpty { "0" }
        }
    }

    private fun convert(x: BigDecimal, toBenchmark: Boolean): BigDecimal {
        val data = currentData
        val expression = if (data.calcType == 1) {
            val formula = if (toBenchmark) data.calcFormulaToBenchmark else data.calcFormulaFromBenchmark
            formula!!.replace("x", "(" + x.toPlainString() + ")")
        } else {
            x.toPlainString() + (if (toBenchmark) "*" else "/") + BigDecimal.valueOf(data.unitBase).toPlainString()
        }
        return autoCalc.calc(expression)
    }

    /** Money in Chinese capitals, rounded to 分: 1234.5 -> 壹仟贰佰叁拾肆元伍角, 100005 -> 壹拾万零伍元整. */
    private fun chineseUppercase(money: BigDecimal): String {
        val m = money.setScale(2, RoundingMode.HALF_UP)
        val yuan = m.toBigInteger().toLong()
        val cents = m.remainder(BigDecimal.ONE).movePointRight(2).toInt()
        val sb = StringBuilder()
        if (yuan > 0) {
            val s = yuan.toString()
            var zero = false
            s.forEachIndexed { i, c ->
                val p = s.length - 1 - i
                if (c == '0') {
                    zero = true
                } else {
                    if (zero) sb.append('零')
                    zero = false
                    sb.append(DIGITS[c - '0']).append(UNITS[p % 4])
                }
                // 万 and 亿 close a group of four digits that is not all zeros
                if (p % 4 == 0 && p > 0 && yuan / TEN_POW[p] % 10000 != 0L) sb.append(if (p % 8 == 0) "亿" else "万")
            }
            sb.append('元')
        }
        val jiao = cents / 10
        val fen = cents % 10
        if (cents == 0) return if (yuan > 0) "${sb}整" else "零元整"
        if (jiao > 0) sb.append(DIGITS[jiao]).append('角') else if (yuan > 0) sb.append('零')
        if (fen > 0) sb.append(DIGITS[fen]).append('分')
        return sb.toString()
    }

    private companion object {
        const val DIGITS = "零壹贰叁肆伍陆柒捌玖"
        val UNITS = arrayOf("", "拾", "佰", "仟")
        val TEN_POW = LongArray(19).also { it[0] = 1; for (i in 1 until it.size) it[i] = it[i - 1] * 10 }
    }
}
