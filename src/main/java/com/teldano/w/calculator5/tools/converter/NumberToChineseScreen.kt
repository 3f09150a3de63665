/*
 * Builds a screen with a keypad that converts a typed number into a second form, shown in a white
 * card with a copy button. Two ConverterInfo objects share one calculator: numInfo holds the keyed
 * input and its unit, and info holds the converted output. Each keypad callback edits numInfo and
 * then calls calcAll. calcAll computes the input value, passes it to info, formats both sides, and
 * changes a state value so the card redraws.
 */
package com.teldano.w.calculator5.tools.converter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ClipboardUtils
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.FgtRoot
import com.teldano.w.calculator5.loadConfig
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black

@Composable
fun NumberToChineseScreen() {
    val context = LocalContext.current
    // remember keeps one calculator across recompositions, and loadConfig runs only when it is
    // first created. Both ConverterInfo instances below use this same object.
    val calc = remember {
        FgtRoot.autoCalc.apply { loadConfig(context) }
    }

    // Entry 6 of convertData supplies the unit pair. group[0] is the input unit and group[1] the
    // output unit, so this group needs at least two entries.
    val group = remember {
        convertData[6]
    }
    val ivView = LocalView.current
    // The input starts as "0", so the first calcAll in LaunchedEffect has a value to compute
    // instead of an empty field.
    val numInfo = remember {
        ConverterInfo(calc).apply {
            updateUnitData(group.group[0])
            writeText("0")
        }
    }

    // No text is written here. The output's value only ever comes from fromBenchmark inside
    // calcAll.
    val info = remember {
        ConverterInfo(calc).apply { updateUnitData(group.group[1]) }
    }
    // Holds a timestamp whose number is never used. Only the change in its value matters, because
    // reading it inside the card subscribes that scope to each recalculation.
    val refresh = remember { mutableStateOf(0L) }
    // The Unit key makes this run once, when the screen enters composition, so both results show
    // the starting "0" converted.
    LaunchedEffect(Unit) {
        calcAll(info, refresh, numInfo)
    }
    val shape = RoundedCornerShape(15.dp)
    Column(
        Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start
    ) {
        V(20)
        Column(
            Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .background(Color.White, shape)
                .padding(15.dp), Arrangement.Top, Alignment.Start
        ) {

            Text(
                text = numInfo.unitName,
                style = ThisTheme.textStyle.sp12.appGray()
            )
            V(8)
            Text(
                text = numInfo.resultStr,
                modifier = Modifier.Companion.align(Alignment.End),
                style = ThisTheme.textStyle.sp16.black()
            )
            V(15)
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThisTheme.colors.appBg.copy(alpha = 0.99f))
            )
            V(15)
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = info.unitName,
                    style = ThisTheme.textStyle.sp12.appGray()
                )
                Spacer(modifier = Modifier.weight(1f))
                // The tap copies whatever output text info holds at that moment. The tip is
                // attached to the host view captured above.
                Image(
                    painter = painterResource(id = R.drawable.couner_icon_copy),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp).noRippleClickable {
                        // copy
                        ClipboardUtils.copyText(info.resultStr)
                        Tip.showTip(ivView, "复制成功")
                    })
            }
            V(8)
            Text(
                text = info.resultStr,
                modifier = Modifier.Companion.align(Alignment.End),
                style = ThisTheme.textStyle.sp18.black()
            )

            // read so this content recomposes after each recalculation
            refresh.value

        }
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, shape)
        ) {
            // Digit and delete keys both recompute at once. The point key only appends "." without
            // calling calcAll, so the shown results update on the next digit or delete.
            KeyboardCompose(horizontalPadding = 15, onClick = {
                numInfo.writeText(it.toString())
                calcAll(info, refresh, numInfo)
            }, onPointClick = {
                numInfo.writeText(".")
            }, onDelClick = {
                numInfo.delText()
                calcAll(info, refresh, numInfo)
            })
        }
        V(30)
    }
}

/**
 * The order of steps matters. numInfo.calculate must run first, because its return value is what
 * info.fromBenchmark turns into the output. Both sides are then formatted, with false for the
 * input and true for the output. refresh is assigned last, so the redraw it triggers sees both new
 * results.
 */
private fun calcAll(
    info: ConverterInfo,
    refresh: MutableState<Long>,
    numInfo: ConverterInfo,
) {
    val money = numInfo.calculate()
    numInfo.calculateResult(false)
    info.fromBenchmark(money)
    info.calculateResult(true)
    refresh.value = System.currentTimeMillis()
}


@Preview
@Composable
private fun Preview() {
}
