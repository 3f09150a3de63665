/*
 * A Compose screen that works out personal income tax and take-home pay for either a monthly
 * salary or a one-off bonus. TaxScreen keeps the inputs and results as remembered state. It opens
 * InputDlg as an overlay to edit one input at a time, then passes the values to
 * computeTaxAndSalary, which writes results back through setter lambdas. Salary goes through
 * calcTax on a cumulative taxable amount, and bonuses through calcRewardTax; both use the same
 * bracket table and the quick deductions that getQuickDeductionList derives from it. Editing an
 * input never recomputes; only the compute button or switching the tax type does.
 */
package com.teldano.w.calculator5.tools

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.H
import com.teldano.w.V
import com.teldano.w.calculator5.AppCheckBtn
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.calculator5.tools.helper.moneyAdd
import com.teldano.w.calculator5.tools.helper.moneyMul
import com.teldano.w.calculator5.tools.helper.moneyStr
import com.teldano.w.calculator5.tools.helper.moneySub
import com.teldano.w.colors
import com.teldano.w.textStyle

import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.appGrayLight
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.white

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Monthly allowance subtracted from salary after welfare and the special deduction, before
 * brackets apply; the bonus branch never subtracts it.
 */
private const val defTaxThreshold = 5000.0
/**
 * Each pair is a bracket's lower bound and its rate, in ascending order; indexOfLast in
 * calcRewardTax, the range scan in calcTax and the step differences in getQuickDeductionList all
 * depend on that order and on matching indexes.
 */
private val taxRatePairArray: Array<Pair<Int, Double>> = arrayOf(
    0 to 0.03,
    36 * 1000 to 0.1,
    144 * 1000 to 0.2,
    300 * 1000 to 0.25,
    420 * 1000 to 0.30,
    660 * 1000 to 0.35,
    960 * 1000 to 0.45,
)

private val thisBgCorner = RoundedCornerShape(15.dp)

/**
 * Renders TaxScreen with its default state for the IDE preview.
 */
@Preview
@Composable
private fun Preview() {
    TaxScreen()
}

@Composable
fun TaxScreen() {
    val ctx = LocalContext.current
    val view = LocalView.current
    val coroutine = rememberCoroutineScope()

    // Passed whole to InputDlg so the dialog can close itself by setting it to false.
    val showInput = remember { mutableStateOf(false) }

    // Chooses which input rows are shown and which branch computeTaxAndSalary takes; it is read
    // through a lambda, so the call sees the value just set in the button handler.
    var type by remember { mutableStateOf(TaxType.Income) }
    // Records which field the open dialog edits, so its result lands in income, welfare or
    // taxExpand.
    var inputType by remember { mutableStateOf(TaxInputType.Income) }

    //收入
    var income by remember { mutableStateOf(0.0) }

    //五险一金
    var welfare by remember { mutableStateOf(0.0) }

    //专项扣除
    var taxExpand by remember { mutableStateOf(0.0) }

    //缴纳
    var tax by remember { mutableStateOf(0.0) }
    //到手
    var money by remember { mutableStateOf(0.0) }
    // The Box stacks the scrolling form and, while showInput is set, a dimmed overlay drawn on top
    // of it.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.White, thisBgCorner)
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("个税类型", style = black(ThisTheme.textStyle.sp14))
                Spacer(modifier = Modifier.weight(1f))
                // Switching type recomputes with validate off, so empty or zero inputs still
                // produce a result and no tip is shown.
                AppCheckBtn(
                    text = TaxType.Income.des,
                    width = 80, height = 26,
                    checked = type == TaxType.Income,
                    corner = 8,
                    fontSize = 12,
                    onClick = {
                        type = TaxType.Income
                        computeTaxAndSalary(
                            income = income,
                            view = view,
                            type = { type },
                            welfare = { welfare },
                            taxExpand = { taxExpand },
                            tax = { tax = it },
                            money = { money = it },
                            validate = false
                        )
                    }
                )
                H(15)
                AppCheckBtn(
                    text = TaxType.Reward.des,
                    width = 80, height = 26,
                    checked = type == TaxType.Reward,
                    corner = 8,
                    fontSize = 12,
                    onClick = {
                        type = TaxType.Reward
                        computeTaxAndSalary(
                            income = income,
                            view = view,
                            type = { type },
                            welfare = { welfare },
                            taxExpand = { taxExpand },
                            tax = { tax = it },
                            money = { money = it },
                            validate = false
                        )
                    }
                )
            }
            V(15)
            Column(
                Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(Color.White, thisBgCorner)
                    .padding(horizontal = 10.dp)
            ) {
                // Bonus mode shows a single row that edits the same income state; welfare and
                // taxExpand keep their values, but the bonus branch ignores them.
                if (type == TaxType.Income) {
                    ThisItem(
                        TaxInputType.Income.des,
                        "输入税前工资",
                        "元",
                        moneyStr(income),
                        true
                    ) {
                        inputType = TaxInputType.Income
                        showInput.value = true
                    }
                    SmallDiv()

                    ThisItem(
                        TaxInputType.Welfare.des,
                        "输入个人扣除部分",
                        "元",
                        moneyStr(welfare),
                        true
                    ) {
                        inputType = TaxInputType.Welfare
                        showInput.value = true
                    }
                    SmallDiv()

                    ThisItem(
                        TaxInputType.TaxExpand.des,
                        "输入金额",
                        "元",
                        moneyStr(taxExpand),
                        true
                    ) {
                        inputType = TaxInputType.TaxExpand
                        showInput.value = true
                    }
                } else {
                    ThisItem(
                        "年终奖",
                        "输入金额",
                        "元",
                        moneyStr(income),
                        true
                    ) {
                        inputType = TaxInputType.Income
                        showInput.value = true
                    }
                }

                SmallDiv()
                V(20)
                // The compute button is the only caller with validate on, so it is the one place
                // where bad inputs produce a tip.
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(180.dp, 40.dp)
                        .background(
                            ThisTheme.colors.appColor,
                            RoundedCornerShape(20.dp)
                        )
                        .noRippleClickable {
                            computeTaxAndSalary(
                                income = income,
                                view = view,
                                type = { type },
                                welfare = { welfare },
                                taxExpand = { taxExpand },
                                tax = { tax = it },
                                money = { money = it },
                                validate = true
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text("计算", style = white(ThisTheme.textStyle.sp14))
                }
                V(20)
                SmallDiv()
                // Shows what computeTaxAndSalary last wrote into money; inputs changed since then
                // are not reflected until the next computation.
                ThisItem(
                    name = "到手所得",
                    hint = "-",
                    endUnit = "元",
                    des = moneyStr(money),
                    showDropDown = false,
                )
                SmallDiv()
                ThisItem(
                    name = "个人所得税",
                    hint = "-",
                    endUnit = "元",
                    des = moneyStr(tax),
                    showDropDown = false,
                )
                SmallDiv()
            }
        }

        // The dialog leaves composition when showInput turns false, which resets its typed text
        // and runs its focus cleanup.
        if (showInput.value) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x45000000)),
                contentAlignment = Alignment.Center
            ) {
                InputDlg(
                    showDlg = showInput,
                    inputType = inputType
                ) {
                    // Routes the parsed number by the field that opened the dialog; bonus mode
                    // opens it with Income, so the bonus amount is stored in income.
                    when (inputType) {
                        TaxInputType.Income -> {
                            income = it
                        }
                        TaxInputType.Welfare -> {
                            welfare = it
                        }
                        TaxInputType.TaxExpand -> {
                            taxExpand = it
                        }
                    }
                }
            }
        }
    }
}

/**
 * income 工资
 * type 收入类型
 * welfare 五险一金
 */
private fun computeTaxAndSalary(
    income: Double,
    view: View,
    type: () -> TaxType,
    welfare: () -> Double,
    taxExpand: () -> Double,
    tax: (Double) -> Unit,
    money: (Double) -> Unit,
    validate: Boolean
) {
    //收入
    val bf = income
    // With validate on, an income below 1 shows a tip and returns before any result is written;
    // with it off, any income, including 0, goes through.
    if (validate && bf < 1)
        return Tip.showTip(view, "请输入正确的收入")

    // A bonus is taxed whole on the monthly table after dividing by twelve, with no welfare,
    // special deduction or threshold taken off.
    if (type() == TaxType.Reward) {
        // Example: a 60000 bonus gives 5790 tax and 60000 − 5790 = 54210 take-home.
        val rewardTax = calcRewardTax(bf)
        tax(rewardTax)
        money(moneySub(bf, rewardTax))
    } else {
        //五险一金
        val welfare = welfare()
        //附加扣除
        val taxExpand = taxExpand()
        // These checks run only when validating; welfare under 1 or a negative special deduction
        // shows a tip and leaves tax and money unchanged.
        if (validate) {
            if (welfare < 1)
                return Tip.showTip(view, "请输入正确的五险一金数")
            if (taxExpand < 0)
                return Tip.showTip(view, "请输入正确的附加扣除数")
        }

        //计算纳税
        val taxResultInfo = TaxResultInfo()
        // The taxable amount below is income minus welfare, the special deduction and
        // defTaxThreshold, floored at zero so a low salary is taxed nothing; for example 6000 −
        // 1000 − 0 − 5000 = 0.
        taxResultInfo.beforeTaxSalary = bf

        //计算本月应纳税工资
        taxResultInfo.calculateVal = moneySub(bf, welfare)
            .run { moneySub(this, taxExpand) }
            .run { moneySub(this, defTaxThreshold) }
            .coerceAtLeast(0.0)

        // The carried cumulative values are read from the new TaxResultInfo before the next lines
        // overwrite those fields; this month's tax is the cumulative tax minus ctc.
        val cps = taxResultInfo.cumulativeCalculateVal
        val ctc = taxResultInfo.cumulativeTax
        //累计应纳税
        taxResultInfo.cumulativeCalculateVal = moneyAdd(taxResultInfo.calculateVal, cps)
        //累计已纳税
        taxResultInfo.cumulativeTax = calcTax(taxResultInfo.cumulativeCalculateVal)
        //本月应缴纳税
        taxResultInfo.tax = moneySub(taxResultInfo.cumulativeTax, ctc)
        //本月到手工资
        taxResultInfo.afterTaxSalary = bf
            .run { moneySub(this, welfare) }
            .run { moneySub(this, taxResultInfo.tax) }

        // Example: income 20000, welfare 2000 and special deduction 1000 give a taxable 12000;
        // with cps and ctc at zero, calcTax(12000) is 360 and take-home is 20000 − 2000 − 360 =
        // 17640.
        tax(taxResultInfo.tax)
        money(taxResultInfo.afterTaxSalary)
    }

}

/**
 * Each bracket's quick deduction is the previous deduction plus the rate step times that bracket's
 * lower bound. With it, rate × amount − deduction equals the tax summed bracket by bracket. From
 * the table this gives 0, 2520, 16920, 31920, 52920, 85920 and 181920, and the list is rebuilt on
 * every call.
 */
private fun getQuickDeductionList(): MutableList<Double> {
    val numList = taxRatePairArray.map { it.first }
    val ratioList = taxRatePairArray.map { it.second }
    val list = mutableListOf<Double>()
    // i is one-based, so ratioList[i - 1] is the current bracket, ratioList[i - 2] the previous
    // one and list[i - 2] the previous deduction; the first bracket has no deduction.
    for (i in 1..taxRatePairArray.size) {
        if (i == 1) {
            list += 0.0
        } else {
            // In decimal, so 0.25 - 0.2 gives 0.05 and not a truncated 0.049999
            list += (ratioList[i - 1].toBigDecimal() - ratioList[i - 2].toBigDecimal())
                .multiply(numList[i - 1].toBigDecimal()).toDouble() + list[i - 2]
        }
    }
    return list
}

// The monthly table is the annual one with bounds and quick deductions divided by twelve.
private fun calcRewardTax(amount: Double): Double {
    // Dividing by 12 only chooses the bracket; the rate is then applied to the whole bonus, and
    // only the deduction is divided by 12.
    val monthly = amount / 12
    // Picks the last bracket whose bound over 12 is strictly below the monthly share; a zero or
    // negative bonus matches none and falls back to index 0. Example: 60000 gives 5000 a month,
    // above 3000 but not above 12000, so index 1 at 10%.
    val index = taxRatePairArray.indexOfLast { it.first / 12.0 < monthly }.coerceAtLeast(0)
    // Continuing the example: 60000 × 0.1 − 2520 / 12 = 6000 − 210 = 5790, rounded half up to two
    // decimals through its string form.
    return moneySub(moneyMul(amount, taxRatePairArray[index].second), getQuickDeductionList()[index] / 12)
        .run { BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP) }
        .toDouble()
}

/**
 * Applies rate × amount − quick deduction to the cumulative amount that computeTaxAndSalary passes
 * in, rounding the result half up to two decimals.
 */
private fun calcTax(amount: Double): Double {
    val numList = taxRatePairArray.map { it.first }
    val ratioList = taxRatePairArray.map { it.second }
    // Above the last bound no range matches and the top bracket applies; otherwise it stays 0 when
    // no range matches, as for a negative amount.
    var fitIndex = if (amount > numList.last()) numList.lastIndex else 0
    // Each index covers the closed range from the previous bound up to its own bound, and a match
    // selects the bracket below it; index 0's range holds only zero. The first match wins, so an
    // amount exactly on a bound, such as 36000, stays in the lower bracket at 3%.
    run breaking@{
        numList.forEachIndexed { index, value ->
            val curMin = if (index == 0) 0.0 else numList[index - 1].toDouble()
            if ((curMin <= amount && amount <= value)) {
                fitIndex = (index - 1).coerceAtLeast(0)
                return@breaking
            }
        }
    }
    // Example: 50000 lies between 36000 and 144000, so fitIndex is 1 and the tax is 50000 × 0.1 −
    // 2520 = 2480.
    val calcResult = moneySub(moneyMul(amount, ratioList[fitIndex]), getQuickDeductionList()[fitIndex])
        .run { BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP) }
        .toDouble()

    return calcResult
}

/**
 * Edits one number: the dialog keeps its own text, focuses the field when shown, and hands a value
 * to afterSet only when the text parses as a Double, then closes by clearing showDlg.
 */
@Composable
private fun BoxScope.InputDlg(
    showDlg: MutableState<Boolean>,
    inputType: TaxInputType,
    afterSet: (Double) -> Unit
) {
    val ctx = LocalContext.current
    val view = LocalView.current

    val appColor = ThisTheme.colors.appColor

    // Starts empty each time the dialog opens, because the dialog is removed from composition when
    // closed; the current value is not prefilled.
    var str by remember { mutableStateOf("") }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so focus is requested once when the dialog appears and cleared when it leaves
    // composition.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose {
            focusManager.clearFocus()
        }
    }


    Column(
        Modifier
            .width(282.dp)
            .wrapContentHeight()
            .align(Alignment.Center)
            .background(Color.White, RoundedCornerShape(15.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        V(10)

        InputEditText(
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            str, { s -> str = s },
            placeholder = "请输入",
            isSingleLine = true,

            keyboardType = KeyboardType.Number,
        )

        V(15)

        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(lightAppColor, RoundedCornerShape(10.dp))
                    .noRippleClickable {
                        // Cancel closes without calling afterSet, so the edited field keeps its
                        // old value.
                        showDlg.value = false
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("取消", Modifier, style = ThisTheme.textStyle.sp14.copy(color = appColor))
            }

            H(44)

            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(appColor, RoundedCornerShape(10.dp))
                    .noRippleClickable {
                        // Text that is not a number, such as an empty field, shows a tip naming
                        // the field and leaves the dialog open; any value that parses, negative
                        // included, is passed on and the dialog closes.
                        val r = str.toDoubleOrNull()
                            ?: return@noRippleClickable Tip.showTip(view, "请输入正确的${inputType.des}")
                        afterSet(r)
                        showDlg.value = false
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("确认", Modifier, style = ThisTheme.textStyle.sp14.copy(color = Color.White))
            }
        }

        V(10)
    }
}


/**
 * One labelled row: the name on the left, then the value or its hint, a unit and an optional arrow
 * icon; tapping anywhere in the row calls onClick.
 */
@Composable
private fun ThisItem(
    name: String,
    hint: String = "",
    endUnit: String = "",
    des: String = "",
    showDropDown: Boolean = false,
    onClick: () -> Unit = {}
) {
    val ctx = LocalContext.current
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 15.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(name, style = black(ThisTheme.textStyle.sp14))
        Spacer(modifier = Modifier.weight(1f))

        H(20)
        // A blank des falls back to the hint in the lighter grey, so the row reads as not yet
        // filled in.
        Text(
            text = if (des.isBlank()) hint else des,
            modifier = Modifier,
            textAlign = TextAlign.End,
            style = if (des.isNotBlank()) black(ThisTheme.textStyle.sp14) else appGrayLight(
                ThisTheme.textStyle.sp14
            )
        )
        H(10)
        Text(endUnit, style = appGray(ThisTheme.textStyle.sp14))

        // The arrow is the unfold icon rotated by −90 degrees and is drawn only for rows that open
        // the input dialog.
        if (showDropDown) {
            Image(
                painter = painterResource(R.drawable.more_icon_unfold),
                null,
                Modifier
                    .padding(start = 10.dp)
                    .size(15.dp)
                    .rotate(-90f)
            )
        }
    }
}
