/*
 * press turns each key into a token and keeps the token list in shape as keys arrive: it replaces
 * a repeated operator, refuses a ) when nothing is open and ignores a second decimal point.
 * expression joins the tokens into the text that the inner Parser evaluates. equal replaces the
 * tokens with the characters of the result and sets justEvaluated. After that, the next digit
 * starts a new expression, while an operator goes on from the result. Parser is a
 * recursive-descent evaluator that checks each sum, product and quotient against MAX_DIGITS.
 */
package com.lanrevo.counter.core

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * The calculator engine. It keeps the expression the keys build (press/delete/clear/equal) and
 * evaluates infix expression strings with BigDecimal (calc/calcToString), formatting results with
 * numberScale decimals and, when on, scientific notation from scientificStart up.
 *
 * Evaluation keeps its state on the stack, so calc may be called from background threads while
 * another thread edits the keyed expression; the keyed expression itself is guarded by this object.
 *
 * Expression text uses the keys' symbols: + − × ÷ ^ % ! ( ) π e, sin( cos( tan( and their inverses
 * sin⁻¹( cos⁻¹( tan⁻¹(, lg( ln( √(; plain - * / x are read too, and a number may carry E notation.
 */
open class AutoCalc(
    /** Background of a key that is held down as a mode (2nd, deg/rad). */
    var holdedBackgroundColor: Int = 0xFF41AC83.toInt(),
    /** Colour of the line between the display and the keypad. */
    var dividerColor: Int = 0xFFE5E5E5.toInt()
) {

    /**
     * Sets how many decimals format keeps. It also sets the lower bound for scientific notation,
     * 10^-numberScale, so with the default of 8 a value of 0.000000001 goes scientific when
     * autoScientificNotation is on.
     */
    @Volatile
    var numberScale: Int = 8

    @Volatile
    var autoScientificNotation: Boolean = false

    /**
     * When autoScientificNotation is on, results whose magnitude reaches this value, 100000 by
     * default, are written in E notation.
     */
    @Volatile
    var scientificStart: Long = 100000L

    /** Angle unit of sin/cos/tan and their inverses: true degrees, false radians. */
    @Volatile
    var isDegree: Boolean = true

    /** Hook called with the text of every key pressed. */
    open fun clickOp(content: String) {
    }

    // ---- the keyed expression ----

    private val tokens = ArrayList<String>()
    /**
     * Set by equal and cleared by the next key. While it is set, a key that starts a value
     * discards the result, and delete clears everything.
     */
    private var justEvaluated = false

    val expression: String
        @Synchronized get() = tokens.joinToString("")

    @Synchronized
    fun clear() {
        tokens.clear()
        justEvaluated = false
    }

    @Synchronized
    fun delete() {
        if (justEvaluated) {
            clear()
            return
        }
        if (tokens.isNotEmpty()) tokens.removeAt(tokens.size - 1)
    }

    /** Adds a key's token: a digit, ".", + − × ÷ ^, % !, ( ), π, e, a function such as "sin(", or "1/x". */
    @Synchronized
    fun press(key: String) {
        clickOp(key)
        val digit = key.length == 1 && key[0].isDigit()
        // Keys that begin a new operand. Only these drop a just-evaluated result, so pressing +
        // after equal goes on from the result.
        val startsValue = digit || key == "." || key == "π" || key == "e" || key == "(" || key.endsWith("(")
        if (justEvaluated && startsValue) tokens.clear()
        justEvaluated = false
        val last = tokens.lastOrNull()
        when {
            digit -> tokens.add(key)
            key == "." -> {
                val num = currentNumber()
                // A second point, or a point after an E exponent, is ignored. A leading point gets
                // a 0 in front of it, so the keys "." then "5" give 0.5.
                if (num.contains(".") || num.contains("E")) return
                if (num.isEmpty()) tokens.add("0")
                tokens.add(".")
            }
            key in BINARY -> {
                // For example, the keys 6 × − keep 6×− as a negative factor, while the keys 6 + ×
                // leave 6×.
                if (last in BINARY) {
                    // − after × ÷ ^ starts a negative operand; any other operator replaces the last one
                    if (key == "−" && last != "+" && last != "−") tokens.add(key) else tokens[tokens.size - 1] = key
                } else if (last == null || last.endsWith("(")) {
                    // At the start, or right after an opening bracket, only − is accepted, as a
                    // sign; any other operator is dropped.
                    if (key == "−") tokens.add(key)
                } else {
                    tokens.add(key)
                }
            }
            key == "%" || key == "!" || key == ")" -> {
                // These keys need a value on their left. A ) is also refused when every token
                // ending in "(" is already matched by a closing bracket.
                if (last == null || !endsValue(last)) return
                if (key == ")" && tokens.count { it.endsWith("(") } <= tokens.count { it == ")" }) return
                tokens.add(key)
            }
            // Puts "1÷" in front of the last operand instead of at the end, so 2+34 becomes 2+1÷34
            // and (1+2) becomes 1÷(1+2).
            key == "1/x" -> {
                var i = tokens.size
                if (last == ")") {
                    // Walks back to the matching opener, which may be a function token such as
                    // "sin(", so the whole call is inverted.
                    var depth = 0
                    do {
                        i--
                        if (tokens[i] == ")") depth++ else if (tokens[i].endsWith("(")) depth--
                    } while (depth > 0 && i > 0)
                } else if (last == "π" || last == "e") {
                    i--
                } else {
                    // Backs over digits, points, E and a − right after E, so that 2E−5 is treated
                    // as one operand.
                    while (i > 0 && (tokens[i - 1][0].isDigit() || tokens[i - 1] == "." || tokens[i - 1] == "E" ||
                                (tokens[i - 1] == "−" && i > 1 && tokens[i - 2] == "E"))) i--
                }
                tokens.add(i, "1")
                tokens.add(i + 1, "÷")
            }
            else -> tokens.add(key)
        }
    }

    /** Evaluates the keyed expression; on success the result becomes the expression to go on from. */
    @Synchronized
    @Throws(AutoCalcException::class, AutoCalcInfiniteException::class)
    fun equal(): String {
        // calcToString throws before the tokens are touched, so a failed evaluation leaves the
        // keyed expression as it was.
        val result = calcToString(expression)
        tokens.clear()
        // One token per character, with '-' mapped to the key symbol −, so delete and 1/x act on
        // the result as they do on typed keys; for example, 1.5E-7 becomes the tokens 1 . 5 E − 7.
        result.forEach { tokens.add(if (it == '-') "−" else it.toString()) }
        justEvaluated = true
        return result
    }

    /** The live result of the keyed expression, or "" while it is incomplete or has no operation. */
    fun preview(): String {
        val expr = expression
        // Without an operator, an opening bracket or √, the preview would only repeat the number,
        // so nothing is shown.
        if (expr.none { it in "+−×÷^%!(√" }) return ""
        return try {
            calcToString(expr)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The trailing run of digits, points and E, so the tokens 3 + 1 2 . 5 give "12.5"; the result
     * is empty right after an operator.
     */
    private fun currentNumber(): String {
        var i = tokens.size
        while (i > 0 && (tokens[i - 1][0].isDigit() || tokens[i - 1] == "." || tokens[i - 1] == "E")) i--
        return tokens.subList(i, tokens.size).joinToString("")
    }

    private fun endsValue(t: String) = t[0].isDigit() || t == "." || t == ")" || t == "π" || t == "e" || t == "%" || t == "!"

    // ---- evaluation ----

    @Throws(AutoCalcException::class, AutoCalcInfiniteException::class)
    fun calcToString(expression: String): String = format(calc(expression))

    @Throws(AutoCalcException::class, AutoCalcInfiniteException::class)
    fun calc(expression: String): BigDecimal {
        val p = Parser(expression.replace(" ", ""))
        val v = p.expr()
        // Text left over after a complete expression, such as the surplus ")" in "2)", is reported
        // as a syntax error instead of being ignored.
        if (p.pos < p.s.length) throw AutoCalcException(ERR_SYNTAX)
        return v
    }

    /** numberScale decimals (HALF_UP, trailing zeros dropped); scientific notation from scientificStart up when on. */
    fun format(value: BigDecimal): String {
        val scale = numberScale
        val abs = value.abs()
        val sci = autoScientificNotation && value.signum() != 0 &&
                (abs >= BigDecimal.valueOf(scientificStart) || abs < BigDecimal.ONE.movePointLeft(scale))
        if (!sci) {
            val s = value.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            return if (s == "-0") "0" else s
        }
        // exp is the position of the leading digit. For 123456, precision 6 minus scale 0 minus 1
        // gives 5, so the mantissa is 1.23456 and the output is 1.23456E5.
        var exp = abs.precision() - abs.scale() - 1
        var mantissa = value.movePointLeft(exp).setScale(scale, RoundingMode.HALF_UP)
        // Rounding can carry the mantissa up to 10. With numberScale 8, 99999.999999999 first
        // gives exp 4 and a mantissa of 10.00000000, so it is rounded again with exp 5 and comes
        // out as 1E5.
        if (mantissa.abs() >= BigDecimal.TEN) {
            exp++
            mantissa = value.movePointLeft(exp).setScale(scale, RoundingMode.HALF_UP)
        }
        return mantissa.stripTrailingZeros().toPlainString() + "E" + exp
    }

    /**
     * Each calc call builds its own Parser, so pos and the math helper are never shared between
     * threads.
     */
    private inner class Parser(val s: String) {
        var pos = 0
        private val math = AutoCalcMath(this@AutoCalc)

        private fun peek(): Char = if (pos < s.length) s[pos] else '\u0000'

        private fun eat(str: String): Boolean {
            if (s.startsWith(str, pos)) {
                pos += str.length
                return true
            }
            return false
        }

        fun expr(): BigDecimal {
            var v = term()
            while (true) {
                v = when {
                    eat("+") -> check(v.add(term(), MC))
                    eat("−") || eat("-") -> check(v.subtract(term(), MC))
                    else -> return v
                }
            }
        }

        private fun term(): BigDecimal {
            var v = unary()
            while (true) {
                v = when {
                    eat("×") || eat("*") || eat("x") -> check(v.multiply(unary(), MC))
                    eat("÷") || eat("/") -> {
                        val d = unary()
                        if (d.signum() == 0) throw AutoCalcException(ERR_DIV_ZERO)
                        check(v.divide(d, MC))
                    }
                    // A value followed directly by a number, bracket, constant or function is
                    // multiplied by it, so 2π, 3(4) and 2sin(30) need no ×.
                    startsPrimary() -> check(v.multiply(unary(), MC))
                    else -> return v
                }
            }
        }

        private fun unary(): BigDecimal = when {
            // Signs bind more loosely than ^, so −2^2 evaluates to −4, while in 2^−1 the sign
            // belongs to the exponent and the result is 0.5.
            eat("−") || eat("-") -> unary().negate()
            eat("+") -> unary()
            else -> power()
        }

        private fun power(): BigDecimal {
            val base = postfix()
            if (!eat("^")) return base
            // The exponent is read through unary, so ^ groups to the right: 2^3^2 is 2^9 = 512.
            return pow(base, unary())
        }

        private fun postfix(): BigDecimal {
            var v = primary()
            while (true) {
                v = when {
                    eat("%") -> v.divide(BigDecimal(100), MC)
                    eat("!") -> {
                        // Factorial takes only whole, non-negative values; 5.0 passes because its
                        // trailing zeros are stripped first.
                        if (v.signum() < 0 || v.stripTrailingZeros().scale() > 0) throw AutoCalcException(ERR_INPUT)
                        math.fact(v)
                    }
                    else -> return v
                }
            }
        }

        private fun startsPrimary(): Boolean {
            val c = peek()
            return c.isDigit() || c == '.' || c == '(' || c == 'π' || c == 'e' || c == '√' ||
                    FUNCS.any { s.startsWith(it, pos) }
        }

        private fun primary(): BigDecimal {
            val c = peek()
            if (c.isDigit() || c == '.') return number()
            if (eat("(")) {
                val v = expr()
                eat(")") // a bracket left open at the end is closed there
                return v
            }
            if (eat("π")) return BigDecimal(Math.PI)
            for (f in FUNCS) {
                if (eat(f)) return function(f, argument())
            }
            // A bare √ is accepted too, and its argument is then the next operand, so √9 gives 3
            // and √4! gives √24.
            if (eat("√")) return function("√(", argument())
            if (eat("e")) return BigDecimal(Math.E)
            throw AutoCalcException(ERR_SYNTAX)
        }

        /** A function's argument: the bracket's content when the name ends in "(", else the next operand. */
        private fun argument(): BigDecimal {
            if (s[pos - 1] != '(') return postfix()
            val v = expr()
            eat(")")
            return v
        }

        private fun number(): BigDecimal {
            val start = pos
            // Several points, as in 1.2.3, are read here and then rejected by BigDecimal, which
            // surfaces as a syntax error.
            while (peek().isDigit() || peek() == '.') pos++
            if (peek() == 'E' && pos > start) {
                pos++
                if (peek() == '-' || peek() == '−' || peek() == '+') pos++
                while (peek().isDigit()) pos++
            }
            return try {
                BigDecimal(s.substring(start, pos).replace('−', '-'))
            } catch (e: NumberFormatException) {
                throw AutoCalcException(ERR_SYNTAX)
            }
        }

        private fun function(f: String, x: BigDecimal): BigDecimal {
            // In degree mode only sin, cos and tan convert their argument; the inverse functions
            // convert their result instead, further below.
            val angle = if (isDegree && f in TRIG) math.d2g(x) else x
            val d = when (f) {
                "sin(" -> Math.sin(angle.toDouble())
                "cos(" -> Math.cos(angle.toDouble())
                "tan(" -> {
                    val r = Math.tan(angle.toDouble())
                    // Near 90° the double tangent is finite but huge, above 1e15, and is treated
                    // as an invalid input.
                    if (Math.abs(r) > 1e15) throw AutoCalcException(ERR_INPUT)
                    r
                }
                "lg(" -> {
                    if (x.signum() <= 0) throw AutoCalcException(ERR_INPUT)
                    math.log(x, BigDecimal.TEN).toDouble()
                }
                "ln(" -> {
                    if (x.signum() <= 0) throw AutoCalcException(ERR_INPUT)
                    Math.log(x.toDouble())
                }
                "√(" -> {
                    if (x.signum() < 0) throw AutoCalcException(ERR_INPUT)
                    // The square root is computed in BigDecimal to the 34 digits of MC and skips
                    // the 15-digit rounding applied below.
                    return x.sqrt(MC)
                }
                else -> {
                    val r = when (f) {
                        "sin⁻¹(" -> Math.asin(x.toDouble())
                        "cos⁻¹(" -> Math.acos(x.toDouble())
                        else -> Math.atan(x.toDouble())
                    }
                    if (r.isNaN()) throw AutoCalcException(ERR_INPUT)
                    return if (isDegree) math.g2d(BigDecimal(r)) else BigDecimal(r)
                }
            }
            // sin 30° comes back as 0.49999999999999994: 15 significant digits drop the binary noise
            return BigDecimal(d).round(MathContext(15)).let { if (it.abs() < TINY) BigDecimal.ZERO else it }
        }

        private fun pow(base: BigDecimal, exp: BigDecimal): BigDecimal {
            try {
                // Whole exponents of size up to 99999 use the exact BigDecimal power. Other
                // exponents, such as 2^0.5, go through the double Math.pow and are rounded to 15
                // digits.
                if (exp.stripTrailingZeros().scale() <= 0 && exp.abs() <= BigDecimal(99999)) {
                    val n = exp.toInt()
                    if (base.signum() == 0 && n < 0) throw AutoCalcException(ERR_DIV_ZERO)
                    return check(base.pow(n, MC))
                }
            } catch (e: ArithmeticException) {
                throw AutoCalcInfiniteException()
            }
            val r = Math.pow(base.toDouble(), exp.toDouble())
            if (r.isNaN()) throw AutoCalcException(ERR_INPUT)
            if (r.isInfinite()) throw AutoCalcInfiniteException()
            return BigDecimal(r).round(MathContext(15))
        }

        private fun check(v: BigDecimal): BigDecimal {
            // precision minus scale counts the digits before the point, so 1E100001 has 100002 of
            // them and is reported as infinite.
            if (v.signum() != 0 && v.precision() - v.scale() > MAX_DIGITS) throw AutoCalcInfiniteException()
            return v
        }
    }

    companion object {
        const val ERR_SYNTAX = "表达式错误"
        const val ERR_DIV_ZERO = "除数不能为0"
        const val ERR_INPUT = "无效输入"
        private const val MAX_DIGITS = 100000
        private val MC = MathContext.DECIMAL128
        private val TINY = BigDecimal("1E-14")
        private val BINARY = setOf("+", "−", "×", "÷", "^")
        private val TRIG = setOf("sin(", "cos(", "tan(")
        private val FUNCS = listOf("sin⁻¹(", "cos⁻¹(", "tan⁻¹(", "sin(", "cos(", "tan(", "lg(", "ln(", "√(")
    }
}
