/*
 * Converts one typed amount across four currency rows, with a keypad at the bottom and a
 * full-screen unit picker. The screen keeps four pieces of state: the list of four rows, the index
 * of the row that receives key presses, a timestamp that forces rows to redraw, and a flag that
 * shows the picker. Each key press edits the selected row and then runs calcAll, which turns that
 * row's value into a common number and converts it into every other row. Tapping a row, or
 * choosing a new unit for it in the picker, resets that row to "1" and recalculates.
 */
package com.teldano.w.calculator5.tools.converter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.ToastUtils
import com.lanrevo.computer.R
import com.lanrevo.counter.converter.ConverterData
import com.lanrevo.counter.converter.ConverterDataGroup
import com.lanrevo.counter.core.AutoCalc
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.FgtRoot
import com.teldano.w.calculator5.loadConfig

import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.black

@Composable
fun CurrencyConverterScreen() {

    val session = LocalContext.current
    // Remembered, so loadConfig runs once while the screen stays in composition, and all four rows
    // share this one calculator.
    val autoCalc: AutoCalc = remember {
        FgtRoot.autoCalc.also {
            it.loadConfig(session)
        }
    }


    val initData: ConverterDataGroup = remember {
        // The rows read entries 0 to 3 of this group, so the group must hold at least four units.
        convertData[0]
    }

    /**
     * 数据初始化
     */
    val dataList = remember {
        // Row n starts with the unit at index n of the initial group, which gives four distinct
        // starting units.
        mutableStateListOf(
            *(0..3).map {
                ConverterInfo(autoCalc).also { configInfo ->
                    configInfo.updateUnitData(initData.group[it])
                }
            }.toTypedArray()
        )
    }
    // calcAll writes the current time here after each recalculation, and every row reads the
    // value, so a new timestamp makes all rows redraw and pick up their new resultStr.
    val refreshListMs = remember {
        mutableStateOf(0L)
    }

    // Index in dataList of the row that key presses go to; the first row starts selected.
    val checkedPos = remember {
        mutableStateOf(0)
    }

    /**
     * 显示货币类型选择弹窗
     */
    val showDlg = remember {
        mutableStateOf(false)
    }

    // A Box is used so that the picker, when shown, is drawn on top of the converter column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 25.dp)
            ) {
                dataList.forEachIndexed { index, configInfo ->
                    if (index != 0) V(12)

                    CurrencyConverterScreenItem(
                        checkedPos, dataList, refreshListMs, showDlg, index, configInfo
                    )
                }
            }

            V(30)

            //底部键盘
            KeyboardCompose(15, onClick = remember(dataList, checkedPos, refreshListMs) {
                { num ->
                    currentData(dataList, checkedPos).writeText(num.toString()) //这里需要写进去,单位变换需要用到
                    // Each digit triggers a full recalculation, so every other row follows the
                    // typed value key by key.
                    calcAll(dataList, refreshListMs, checkedPos)
                }
            }, onPointClick = remember(dataList, checkedPos) {
                {
                    // The decimal point does not call calcAll, so other rows keep their results
                    // until the next digit, e.g. "12." still shows the conversions for 12.
                    currentData(dataList, checkedPos).writeText(".") //点击小数点
                }
            }, onDelClick = remember(dataList, checkedPos, refreshListMs) {
                {
                    currentData(dataList, checkedPos).delText() //点击删除键
                    calcAll(dataList, refreshListMs, checkedPos)
                }
            })
        }

        if (showDlg.value) {
            // A unit that is already in any row, including the selected row itself, is rejected
            // with a toast, which keeps unit names unique across rows; calcAll relies on that.
            val itemClick: (ConverterData) -> Unit = remember(dataList, checkedPos, refreshListMs) {
                { newInfo: ConverterData ->
                    val b = dataList.any {
                        it.unitName == newInfo.unitName
                    }
                    if (b) {
                        ToastUtils.showShort("已有 ${newInfo.unitName}")
                    } else {
                        dataList[checkedPos.value].updateUnitData(newInfo)

                        //单位变化,需要重新计算
                        currentData(dataList, checkedPos).also { item ->
                            item.updateUnitData(newInfo)
                            item.clearText()
                            // Resetting the input to "1" makes the other rows show how much one
                            // unit of the newly chosen currency is worth.
                            item.writeText("1")

                            calcAll(dataList, refreshListMs, checkedPos)
                        }
                    }
                }
            }
            // The picker lists every unit of the initial group, not just the four shown.
            MoneyTypeDialog(initData, showDlg, itemClick)
        }
    }


}


/**
 * Reads checkedPos at call time, so a caller that has just changed the index gets the newly
 * selected row.
 */
private fun currentData(
    dataList: SnapshotStateList<ConverterInfo>,
    checkedPos: MutableState<Int>
): ConverterInfo {
    return dataList[checkedPos.value]
}

/**
 * The selected row's calculate() gives the common value. Each other row takes it through
 * fromBenchmark and rewrites its displayed text. The selected row is matched by unitName, which is
 * unique thanks to the picker check, and it keeps its typed text, showing "超出范围" when its value
 * overflows.
 */
private fun calcAll(
    dataList: SnapshotStateList<ConverterInfo>,
    refreshListMs: MutableState<Long>,
    checkedPos: MutableState<Int>
) {

    val benchmarkNum = currentData(dataList, checkedPos).calculate()
    dataList.forEach {
        if (it.unitName != currentData(dataList, checkedPos).unitName) {
            it.fromBenchmark(benchmarkNum)
            it.calculateResult(updateBaseText = true)
        } else {
            it.calculateResult(
                updateBaseText = false,
                errorStr = if (it.valueOverflow) "超出范围" else ""
            )
        }
    }

    // A fresh timestamp is written even if no result changed, so the rows always redraw.
    refreshListMs.value = System.currentTimeMillis()
}


@Composable
private fun CurrencyConverterScreenItem(
    checkedPos: MutableState<Int>,
    dataList: SnapshotStateList<ConverterInfo>,
    refreshListMs: MutableState<Long>,
    showDlg: MutableState<Boolean>,
    index: Int,
    item: ConverterInfo
) {
    // Only the selected row gets the accent border; the others draw a white border that blends
    // into the background.
    val checked = checkedPos.value == index
    Row(modifier = Modifier
        .height(49.dp)
        .background(color = ThisTheme.colors.white, RoundedCornerShape(10.dp))
        .border(
            2.dp,
            if (checked) ThisTheme.colors.appColor else ThisTheme.colors.white,
            RoundedCornerShape(10.dp)
        )
        .padding(horizontal = 15.dp)
        .noRippleClickable {

            checkedPos.value = index

            //单位变化,需要重新计算
            currentData(dataList, checkedPos).also {
                // checkedPos now equals index, so currentData returns this same item and it simply
                // re-applies its own unit before the input is reset to "1" and the other rows are
                // recalculated.
                it.updateUnitData(item.currentData)
                it.clearText()
                it.writeText("1")

                calcAll(dataList, refreshListMs, checkedPos)
            }

        },
        verticalAlignment = Alignment.CenterVertically) {

        MoneyIcon(item.unitNameShort)

        Column(modifier = Modifier.padding(start = 20.dp)) {
            Text(
                text = item.unitNameShort, style = black(ThisTheme.textStyle.sp12)
            )
            Text(
                text = item.unitName, style = black(ThisTheme.textStyle.sp12)
            )
        }

        // The arrow selects the row and opens the picker without resetting the row's value; the
        // picked unit then replaces this row's unit.
        Image(painter = painterResource(R.drawable.more_icon_unfold),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(15.dp)
                .noRippleClickable {
                    checkedPos.value = index
                    showDlg.value = true
                })


        // Weight 1 lets the result take the rest of the row's width, aligned to the right edge.
        Text(
            text = item.resultStr,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = black(ThisTheme.textStyle.sp16)
        )

        // This read subscribes the row to refreshListMs, which is what makes it recompose after
        // each calcAll.
        refreshListMs.value
    }
}

@Composable
private fun MoneyIcon(unitNameShort: String) {
    val ctx = LocalContext.current
    Image(
        painter = painterResource(
            ctx.resources.getIdentifier(
                "more_exc_list_${unitNameShort.lowercase()}",
                "drawable",
                ctx.applicationContext.packageName
            )
        ),
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}


@Composable
private fun MoneyTypeDialog(
    initData: ConverterDataGroup,
    showDlg: MutableState<Boolean>,
    itemClick: (ConverterData) -> Unit
) {
    // A white, scrollable page that fills the whole screen and covers the converter while it is
    // open.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {

        initData.group.forEach {
            MoneyTypeDialogItem(showDlg, it, itemClick)
        }


    }
}

@Composable
private fun MoneyTypeDialogItem(
    showDlg: MutableState<Boolean>,
    data: ConverterData,
    itemClick: (ConverterData) -> Unit
) {
    Row(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth()
            .clickable {
                // The callback runs before the picker closes, so the picker closes even when the
                // choice is rejected as a duplicate.
                itemClick(data)
                showDlg.value = false
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        MoneyIcon(data.unitNameShort)

        H(15)
        Text(
            text = data.unitNameShort, style = black(ThisTheme.textStyle.sp12)
        )
        H(15)
        Text(
            text = data.unitName, style = black(ThisTheme.textStyle.sp12)
        )
    }
}
