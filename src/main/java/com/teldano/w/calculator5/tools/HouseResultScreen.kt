/*
 * Renders the result card of a loan calculation and lets the user switch between the repayment
 * types HousePayType.DEBX and HousePayType.DEBJ. The composable owns four state holders: the
 * selected type, the summary RepaymentDes, the per-period RepaymentInfo list and a loading flag.
 * It hands all of them, with the LoanInfo input, to houseResultScreenCal on first composition and
 * again on every type switch. While loading is true only a LoadingPage is drawn; otherwise it
 * shows a summary block, a five-column table header, a scrolling list of periods and a back button
 * that clears the caller's showResult flag.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teldano.w.HS
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.AppCheckBtn
import com.teldano.w.calculator5.AppSolidBtn
import com.teldano.w.calculator5.tools.helper.moneyStr
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.LoadingPage
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.black

/**
 * Rounded 15dp shape drawn as the card's white background.
 */
private val thisBgCorner = RoundedCornerShape(15.dp)

/**
 * 贷款结果展示页
 */
@Composable
fun HouseResultScreen(showResult: MutableState<Boolean>, loanInfo: LoanInfo) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts on DEBX, so the first calculation and the first highlighted button both use that
    // type.
    val payType = remember { mutableStateOf(HousePayType.DEBX) }
    // Holds an empty RepaymentDes until a calculation replaces its value, and the summary texts
    // read it on every recomposition.
    val paymentDes = remember { mutableStateOf(RepaymentDes()) }
    // A snapshot-aware list, so rows written into it recompose the LazyColumn without any extra
    // signalling.
    val list = remember { mutableStateListOf<RepaymentInfo>() }
    // Set to true from the start, so the first frame shows LoadingPage instead of an empty summary
    // and table.
    val loading = remember { mutableStateOf(true) }
    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // by recompositions, so later recalculations come only from the two buttons.
    LaunchedEffect(key1 = Unit, {
        houseResultScreenCal(scope, loading, list, loanInfo, paymentDes, payType)
    })

    Box(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
            .fillMaxSize()
            .background(Color.White, thisBgCorner)
            .noRippleClickable {}, contentAlignment = Alignment.TopStart
    ) {

        // The loader replaces the whole content, so summary values are never drawn while the flag
        // is set.
        if (loading.value) {
            LoadingPage()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                V(10)
                Row(
                    modifier = Modifier.height(58.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    HS()
                    // The new type is stored before the calculation is called, because
                    // houseResultScreenCal receives payType and would otherwise read the previous
                    // selection. Checked is derived from payType, so only the selected button
                    // shows as checked.
                    AppCheckBtn(
                        text = HousePayType.DEBX.des,
                        width = 90,
                        height = 30,
                        checked = payType.value == HousePayType.DEBX,
                        onClick = {
                            payType.value = HousePayType.DEBX
                            houseResultScreenCal(scope, loading, list, loanInfo, paymentDes, payType)
                        }
                    )
                    HS()
                    // Follows the same order as the DEBX button: store DEBJ first, then
                    // recalculate with the shared state.
                    AppCheckBtn(text = HousePayType.DEBJ.des, width = 90, height = 30, checked = payType.value == HousePayType.DEBJ, onClick = {
                        payType.value = HousePayType.DEBJ
                        houseResultScreenCal(scope, loading, list, loanInfo, paymentDes, payType)
                    })
                    HS()
                }
                SmallDiv()
                Row(
                    modifier = Modifier
                        .height(46.dp)
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The label and amount follow the type. Under DEBX, monthPay is shown as the
                    // monthly payment; under any other type, firstMonthPay is shown as the first
                    // month's payment.
                    Text(text = if (payType.value == HousePayType.DEBX) "每月月供" else "首月月供", style = black(ThisTheme.textStyle.sp14))
                    HS()
                    Text(
                        text = moneyStr(if (payType.value == HousePayType.DEBX) paymentDes.value.monthPay else paymentDes.value.firstMonthPay),
                        style = appColor(ThisTheme.textStyle.sp18)
                    )
                    HS()
                    Text(text = "元", style = black(ThisTheme.textStyle.sp14))
                }
                SmallDiv()
                Row(
                    modifier = Modifier.height(60.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 10.dp), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = moneyStr(paymentDes.value.interestTotal), style = appColor(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                        V(5)
                        Text(text = "累计利息（元）", style = black(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                    }
                    HS()
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = moneyStr(paymentDes.value.sum), style = appColor(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                        V(5)
                        Text(text = "还款总额（元）", style = black(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                    }

                    // The monthly-reduction column appears only for DEBJ, so under DEBX the row
                    // holds just total interest and total repayment.
                    if (payType.value == HousePayType.DEBJ) {
                        HS()
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(text = moneyStr(paymentDes.value.monthReduce), style = appColor(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                            V(5)
                            Text(text = "每月递减（元）", style = black(ThisTheme.textStyle.sp12), textAlign = TextAlign.Center)
                        }
                    }
                }
                SmallDiv()
                V(10)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each header label sits in a weight(1f) box, so the five columns split the
                    // row width equally; on a 300dp row, for example, each gets 60dp.
                    listOf("期数", "月供(元)", "本金(元)", "利息(元)", "剩余贷款(元)").forEach {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            Text(text = it, style = ThisTheme.textStyle.sp10.copy(Color(0xFF757575)))
                        }
                    }
                }

                // weight(1f) gives the list all the height left after the other children of the
                // Column. The back button therefore stays on screen however many periods there
                // are, and only the list scrolls.
                LazyColumn(modifier = Modifier.weight(1f)) {

                    // Adds one lazy item per RepaymentInfo entry, in list order, each drawn by
                    // houseResultItem. The items have no keys, so after a recalculation they are
                    // matched by position.
                    list.forEach {
                        item {
                            houseResultItem(it)
                        }
                    }
                }
                V(30)
                // The 163 by 35 back button only sets the caller-owned showResult state to false,
                // leaving it to whoever reads that flag to hide this screen.
                AppSolidBtn("返回", 163, 35, true) {
                    showResult.value = false
                }
                V(30)
            }
        }
    }
}
