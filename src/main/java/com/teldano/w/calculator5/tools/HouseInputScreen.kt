/*
 * Builds the input form for a home-loan calculator and hands the collected state to cal when the
 * user taps the button. A row of three buttons sets the loan kind in type, and type decides
 * whether the provident-fund rows, the business-loan rows or both are drawn. Tapping a value row
 * records which field is being edited in inputType and then sets showInput, which lays a dimmed
 * overlay with InputDlg over the form. The overlay's onDone callback writes the returned string
 * into the state that matches inputType. The mortgage term comes from a separate bottom sheet
 * driven by showYear, and the calculate button passes the MutableState holders themselves, plus
 * view, loanInfo, showResult and true, to cal.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.AppCheckBtn
import com.teldano.w.calculator5.appColor
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.white
import io.solbevel.solution.compose.custom.modalsheet.WModalSheet

/**
 * Every form value lives in remember-ed MutableState local to this composable, so the values
 * survive recomposition but start from their defaults whenever the composable leaves and re-enters
 * composition; only showResult and loanInfo come from the caller.
 */
@Composable
fun HouseInputScreen(showResult: MutableState<Boolean>, loanInfo: MutableState<LoanInfo>) {
    val context = LocalContext.current
    // view is not used for layout here; it is only forwarded to cal inside onCalc.
    val view = LocalView.current
    val scope = rememberCoroutineScope()


    //计算方式
    var type = remember {
        // Starts on Business, so on first display only the business-loan rows and the term row are
        // shown.
        mutableStateOf<CalculationMethod>(CalculationMethod.Business)
    }
    var timeByYear = remember {
        // Held as an Int count of years; the only writer is the year sheet below, which offers 1
        // to 30, and 20 is the starting choice.
        mutableStateOf<Int>(20)
    }

    //公积金贷款
    val hafMoney = remember {
        // Amounts and rates are kept as the raw strings returned by the input dialog and are shown
        // as typed, with "万元" or "%" appended by ThisItem; no parsing happens in this file.
        mutableStateOf("0")
    }
    val hafRate = remember {
        mutableStateOf("3.25")
    }

    //商业贷款
    val busMoney = remember {
        mutableStateOf("0")
    }
    //商业贷款--利率
    val busRate = remember {
        // Default business rate shown beside "%"; its row title follows busType, so the same
        // string is labelled by the LPR or fixed-rate description.
        mutableStateOf("4.6")
    }
    //商业贷款--LPR 固定
    val busType = remember {
        // Selects which third business row appears: the discount row for FixRate, the basis-point
        // row for any other value.
        mutableStateOf(BusinessType.LPR)
    }
    //商业贷款--LPR --BPS基点
    val lprPointType = remember {
        // Kept in step with busType by the two mode labels: choosing LPR resets it to ADD, and
        // choosing fixed rate sets it to NONE.
        mutableStateOf(LPRPointType.ADD)
    }
    //商业贷款--LPR --BPS基点值
    val lprPlus = remember {
        // Shown with "‰" in the basis-point row; switching modes never clears it, so a value typed
        // earlier is still there after going to fixed rate and back.
        mutableStateOf("0")
    }
    //商业贷款--固定--折扣
    val busDiscount = remember {
        // Multiplier shown with "倍"; choosing LPR resets it to "1", while choosing fixed rate
        // leaves whatever was entered before.
        mutableStateOf("1")
    }


    val inputType = remember {
        // Names the field the shared input dialog is editing; each row's click sets it before
        // showInput turns true, so the dialog and onDone act on the tapped field.
        mutableStateOf<ThisInputEnum>(ThisInputEnum.BusinessMoney)
    }
    val showInput = remember {
        mutableStateOf<Boolean>(false)
    }
    // Independent of showInput; the term row clears showInput before setting this, so the overlay
    // and the sheet are not open together.
    val showYear = remember { mutableStateOf(false) }

    LaunchedEffect(key1 = Unit, block = {
    })

    // Children draw in order, so the form sits at the bottom, the dimmed input overlay above it,
    // and the modal sheet last.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {


            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        Color.White, thisBgCorner
                    )
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "贷款类型",
                    style = ThisTheme.textStyle.sp14.black()
                )
                Spacer(modifier = Modifier.weight(1f))
                // remember(type) is keyed on the state holder, which stays the same object across
                // recompositions, so the lambda is built once and reads nothing stale; it only
                // writes type.value at click time.
                AppCheckBtn(
                    CalculationMethod.Business.shortDes,
                    width = 50,
                    height = 26,
                    checked = type.value == CalculationMethod.Business,
                    corner = 8,
                    fontSize = 12,
                    onClick = remember(type) { { type.value = CalculationMethod.Business } }
                )
                H(10)
                AppCheckBtn(
                    CalculationMethod.Hof.shortDes,
                    width = 50,
                    height = 26,
                    checked = type.value == CalculationMethod.Hof,
                    corner = 8,
                    fontSize = 12,
                    onClick = remember(type) { { type.value = CalculationMethod.Hof } }
                )
                H(10)
                AppCheckBtn(
                    CalculationMethod.Combine.shortDes,
                    width = 50,
                    height = 26,
                    checked = type.value == CalculationMethod.Combine,
                    corner = 8,
                    fontSize = 12,
                    onClick = remember(type) { { type.value = CalculationMethod.Combine } }
                )
            }
            V(15)
            //贷款信息
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(
                        Color.White, thisBgCorner
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Provident-fund rows appear for Hof and Combine; with Business both sections are
                // skipped and hafMoney and hafRate keep their last values.
                if (arrayOf(CalculationMethod.Hof, CalculationMethod.Combine).contains(type.value)) {
                    ThisItem(
                        title = "公积金贷款",
                        rightStart = "-",
                        rightEnd = "万元",
                        rightMoney = hafMoney.value,
                        true,
                        onClick = remember(inputType, showInput) { {
                            inputType.value = ThisInputEnum.HafMoney
                            showInput.value = true
                        } })
                    SmallDiv()
                    ThisItem(
                        title = "公积金利率",
                        rightStart = "-",
                        rightEnd = "%",
                        rightMoney = hafRate.value,
                        true,
                        onClick = remember(inputType, showInput) { {
                            inputType.value = ThisInputEnum.HafRate
                            showInput.value = true
                        }}
                    )
                    SmallDiv()
                }
                // Any type other than Hof, meaning Business or Combine, shows the business-loan
                // section, so Combine shows both sections one after the other.
                if (type.value != CalculationMethod.Hof) {
                    ThisItem(
                        title = "商业贷款",
                        rightStart = "-",
                        rightEnd = "万元",
                        rightMoney = busMoney.value,
                        true,
                        onClick = remember(inputType, showInput) { {
                            inputType.value = ThisInputEnum.BusinessMoney
                            showInput.value = true
                        }}
                    )
                    SmallDiv()
                    //商贷利率方式
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = "利率方式",
                            style = ThisTheme.textStyle.sp14.black()
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Two-option switch, 135dp wide: the first inner Row paints only the
                        // selected half with appColor, and the second Row, drawn over it, holds
                        // the two clickable labels; each half has weight 1f, so each is about
                        // 67.5dp.
                        Box(
                            modifier = Modifier
                                .width(135.dp)
                                .height(26.dp)
                                .background(
                                    ThisTheme.colors.bgGray,
                                    RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {


                            Row(
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {


                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f)
                                        .background(
                                            if (busType.value == BusinessType.LPR) appColor
                                            else
                                                Color.Transparent,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .weight(1f)
                                        .background(
                                            if (busType.value == BusinessType.FixRate) appColor
                                            else
                                                Color.Transparent,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                )

                            }
                            Row(
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .noRippleClickable(
                                            onClick = remember(
                                                busType,
                                                busDiscount,
                                                lprPointType,
                                            ) { {
                                                // Choosing LPR also restores the discount to "1" and
                                                // the point sign to ADD, so values set while in
                                                // fixed-rate mode do not carry into LPR mode.
                                                busType.value = BusinessType.LPR
                                                busDiscount.value = "1"
                                                lprPointType.value = LPRPointType.ADD
                                            } }
                                        ),
                                    text = BusinessType.LPR.des,
                                    textAlign = TextAlign.Center,
                                    style = ThisTheme.textStyle.sp14.copy(
                                        color = if (busType.value == BusinessType.LPR) Color.White else
                                            appColor
                                    )
                                )
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .noRippleClickable(
                                            onClick = remember(busType, lprPointType) { {
                                                // Only the mode and point sign change here;
                                                // busDiscount keeps its current value, which is "1"
                                                // unless it was edited earlier in fixed-rate mode.
                                                busType.value = BusinessType.FixRate
                                                lprPointType.value = LPRPointType.NONE

                                            } }
                                        ),
                                    text = BusinessType.FixRate.des,
                                    textAlign = TextAlign.Center,
                                    style = ThisTheme.textStyle.sp12.copy(
                                        color = if (busType.value == BusinessType.FixRate) Color.White else
                                            appColor
                                    )
                                )
                            }

                        }
                    }
                    SmallDiv()
                    //商贷利率
                    ThisItem(
                        title = busType.value.des,
                        rightStart = "-",
                        rightEnd = "%",
                        rightMoney = busRate.value,
                        true,
                        onClick = remember(inputType, showInput) { {
                            inputType.value = ThisInputEnum.BusinessRate
                            showInput.value = true
                        } })
                    SmallDiv()
                    // Example: after tapping the fixed-rate label this shows the "倍" discount row;
                    // after tapping LPR it shows the "基点" row, whose sign toggle writes back
                    // through onPointTypeChange.
                    if (busType.value == BusinessType.FixRate) {

                        ThisItem(
                            title = "贷款利率折扣",
                            rightStart = "-",
                            rightEnd = "倍",
                            rightMoney = busDiscount.value,
                            true,
                            onClick = remember(inputType, showInput) { {
                                inputType.value = ThisInputEnum.BusinessDiscount
                                showInput.value = true
                            } })

                    } else {
                        ThisItem(
                            title = "基点",
                            rightStart = "-",
                            rightEnd = "‰",
                            rightMoney = lprPlus.value,
                            true,
                            lprPointType = lprPointType.value,
                            onPointTypeChange = remember(lprPointType) { { type -> lprPointType.value = type } },
                            onClick = remember(inputType, showInput) { {
                                inputType.value = ThisInputEnum.LPRPlus
                                showInput.value = true
                            } })

                    }
                    SmallDiv()

                }
                ThisItem(
                    title = "按揭年数",
                    rightStart = "-",
                    rightEnd = "",
                    rightMoney = timeByYear.value.getTimeDes(),
                    true,
                    onClick = remember(showInput, showYear) { {
                        // Closes any open input overlay first, then opens the year sheet.
                        showInput.value = false
                        showYear.value = true
                    } })
                SmallDiv()
                V(15)

            }
            V(30)
            // Passes the MutableState objects rather than their current values, so cal receives
            // the live holders for every input and for loanInfo and showResult; nothing is
            // validated in this file before the call.
            val onCalc = {
                cal(
                    hafMoney,
                    hafRate,
                    busMoney,
                    busRate,
                    lprPlus,
                    type,
                    view,
                    busType,
                    lprPointType,
                    busDiscount,
                    timeByYear,
                    loanInfo,
                    showResult,
                    true
                )
            }
            // align(Alignment.CenterHorizontally) is available because this chain is built inside
            // the Column's scope; the background and click area both use the fixed 180 by 40 dp
            // size.
            val calcBtnMod = Modifier
                .align(Alignment.CenterHorizontally)
                .size(180.dp, 40.dp)
                .background(
                    ThisTheme.colors.appColor, RoundedCornerShape(20.dp)
                )
                .noRippleClickable(onCalc)
            Box(
                modifier = calcBtnMod,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "计算",
                    style = ThisTheme.textStyle.sp14.white()
                )
            }
            V(40)

        }

        // Covers the whole Box with a translucent black layer and centres the dialog on it; the
        // form below stays composed while it shows.
        if (showInput.value) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color(0x45000000)),
                contentAlignment = Alignment.Center
            ) {
                // Routes the dialog's result by the current inputType: for example, tapping
                // "公积金利率" sets HafRate, so entering "3.1" stores "3.1" in hafRate; ThisInputEnum
                // constants not listed fall to the empty else branch and change nothing.
                val onDone = remember(
                    inputType,
                    hafMoney, hafRate,
                    busMoney, busRate,
                    busDiscount, lprPlus
                ) {
                    { value: String ->
                        when (inputType.value) {
                            ThisInputEnum.HafMoney -> hafMoney.value = value
                            ThisInputEnum.HafRate -> hafRate.value = value
                            ThisInputEnum.BusinessMoney -> busMoney.value = value
                            ThisInputEnum.BusinessRate -> busRate.value = value
                            ThisInputEnum.BusinessDiscount -> busDiscount.value = value
                            ThisInputEnum.LPRPlus -> lprPlus.value = value
                            else -> {}
                        }
                    }
                }
                // Receives showInput itself, the field currently being edited, and the routing
                // callback built just above.
                InputDlg(showInput, inputType.value, onDone)
            }
        }
        //按揭年数 -----年数选择器
        WModalSheet(
            show = showYear.value,
            onDismiss = remember(showYear) { { value -> showYear.value = value } },
            sheetShape = RoundedCornerShape(25.dp, 25.dp, 0.dp, 0.dp),
        ) {
            // The list takes the full width and 68% of the available height inside the sheet.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.68f),
                content = remember<LazyListScope.() -> Unit>(timeByYear, showYear) {
                    {
                        // Offers terms from 1 to 30 years, since year is index + 1; for example
                        // the 20th row (index 19) stores 20, the default. A tap writes timeByYear
                        // and closes the sheet in the same click.
                        items(30) { index ->
                            val year = index + 1
                            Text(
                                text = year.getTimeDes(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .noRippleClickable(
                                        onClick = {
                                            timeByYear.value = year
                                            showYear.value = false
                                        }
                                    )
                            )
                        }
                    }
                }
            )
        }
    }

}

/**
 * Shared 15dp corner shape for the white backgrounds of the loan-type row and the loan-details
 * card; it is a top-level value, so it is created once rather than on every recomposition.
 */
private val thisBgCorner = RoundedCornerShape(15.dp)
