/*
 * Shows a scrollable list of units for one conversion group, where one row is the input unit and
 * the other rows show values converted from it. Each row is a ConverterInfo built over one
 * calculator. calcAll takes the selected row's number as a benchmark, pushes it into the other
 * rows, and then bumps a timestamp that every row reads so the list recomposes. Tapping a row
 * selects it, resets its input to 0, opens the keypad and scrolls the row into view, and keypad
 * presses edit the selected row's text and recalculate. A tap on a row or the background while the
 * keypad is open only closes it.
 */
package com.teldano.w.calculator5.tools.converter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.FgtRoot
import com.teldano.w.calculator5.loadConfig
import com.teldano.w.colors
import com.teldano.w.textStyle

import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.black

import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch

@Composable
fun UnitConverterScreen(convIndex: Int) {
    val context = LocalContext.current
    // Scope tied to this composition; both recalculation and scrolling run in it.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Controls whether the keypad panel is shown; needCloseInput both reads and clears it.
    val showInput = remember {
        mutableStateOf(false)
    }

    // The calculator gets its config from the context once, before any row is built, and every
    // ConverterInfo below receives this same reference.
    val calc = remember {
        FgtRoot.autoCalc.also {
            it.loadConfig(context)
        }
    }

    // convIndex must be a valid index into convertData, or this throws on first composition.
    val group = remember { convertData[convIndex] }

    // One ConverterInfo per unit, in group order, so an index here is also the row index used by
    // checkedPos and Item.
    val dataList = remember {
        group.group.map { ConverterInfo(calc).apply { updateUnitData(it) } }
    }

    val refreshListMs = remember { mutableStateOf(0L) }
    // Index into dataList of the row acting as input; starts at the first row.
    val checkedPos = remember { mutableStateOf(0) }

    // Returns whether the keypad was open and closes it in the same call, so a caller can close it
    // and skip its own action with one check.
    fun needCloseInput(): Boolean {
        return showInput.value.also { if (it) showInput.value = false }
    }

    fun currentData(): ConverterInfo {
        return dataList[checkedPos.value]
    }

    // Runs in a coroutine, so results land after the click handler returns. Example: with row 2
    // selected, row 2's calculate() gives the benchmark, row 2 only formats its own result (with
    // the overflow text if valueOverflow), and rows 0, 1, 3 and on are filled from that benchmark.
    fun calcAll() {
        scope.launch {
            val benchMarkNum = currentData().calculate()
            dataList.forEach {
                // Matching is by unitName, so any row sharing the selected row's name is also
                // treated as the input.
                if (it.unitName == currentData().unitName) {
                    it.calculateResult(
                        false,
                        if (it.valueOverflow) "超出范围" else ""
                    )
                } else {
                    it.fromBenchmark(benchMarkNum)
                    it.calculateResult(true)
                }
            }
            // Rows read this timestamp, so writing it makes them recompose after results change.
            refreshListMs.value = System.currentTimeMillis()
        }
    }

    // Runs once on first composition: selects row 0 and seeds it with "1", so the list opens
    // showing what one of the first unit equals in every other unit.
    LaunchedEffect(Unit) {
        checkedPos.value = 0
        currentData().run {
            updateUnitData(dataList.first().currentData)
            clearText()
            writeText("1")
        }
        calcAll()
    }

    @Composable
    fun Item(index: Int, it: ConverterInfo) {
        // Top-left of this row inside the scrolling column, refreshed on each layout and used as
        // the scroll target.
        val posInParent = remember { mutableStateOf(Offset.Zero) }

        // selects this unit as the input and seeds it with the given number
        fun checkThis(forwardNumber: Number = 1) {
            // checkedPos is set first so that currentData() below returns this row.
            checkedPos.value = index
            currentData().run {
                updateUnitData(dataList[index].currentData)
                clearText()
                writeText(forwardNumber.toString())
            }
            calcAll()
        }

        fun scrollToThis() {
            scope.launch {
                // Waits one frame so the list has been laid out again after the keypad panel takes
                // space, then scrolls by the row's y offset, which puts the row at the top of the
                // list.
                awaitFrame()
                scrollState.scrollTo(posInParent.value.y.toInt())
            }
        }

        Row(modifier = Modifier
            .height(49.dp)
            .background(
                ThisTheme.colors.white,
                RoundedCornerShape(10.dp)
            )
            .run {
                // The selected row gets the app-color border, and the others get a white border of
                // the same width, so a row keeps its size when selection changes.
                if (checkedPos.value == index) {
                    border(2.dp, ThisTheme.colors.appColor, RoundedCornerShape(10.dp))
                } else {
                    border(2.dp, ThisTheme.colors.white, RoundedCornerShape(10.dp))
                }
            }
            .padding(horizontal = 15.dp)
            .onGloballyPositioned {
                posInParent.value = it.positionInParent()
            }
            .noRippleClickable {
                // While the keypad is open, this tap only closes it and the row is not selected.
                if (needCloseInput()) return@noRippleClickable

                // A tapped row starts its input at "0" instead of keeping the earlier value.
                checkThis(0)
                showInput.value = true

                scrollToThis()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.unitName,
                style = black(
                    fontSize = ThisTheme.textStyle.sp12,
                )
            )
            // weight(1f) gives the result all remaining width, right-aligned between the full and
            // short unit names.
            Text(
                text = it.resultStr,
                style = black(
                    fontSize = ThisTheme.textStyle.sp16
                ),
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f)
            )
            H(5)
            Text(
                text = it.unitNameShort,
                style = black(
                    fontSize = ThisTheme.textStyle.sp12,
                )
            )
            // read so that the row recomposes after each recalculation
            refreshListMs.value
        }
    }

    // A tap on an empty area only closes the keypad; the returned flag is ignored.
    Box(
        modifier = Modifier.fillMaxSize().noRippleClickable {
            needCloseInput()
        },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.unit_conver_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                dataList.forEachIndexed { i, it ->
                    if (i != 0) V(12)
                    Item(i, it)
                }
            }
            // The keypad panel takes half of the column's height, and the list above shrinks
            // through its weight.
            if (showInput.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.5F)
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                        )
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Digits and delete recompute all rows, while the decimal point only appends
                    // to the text, so results update on the next digit or delete.
                    KeyboardCompose(
                        horizontalPadding = 15,
                        onClick = {
                            //forward number
                            currentData().writeText(it.toString())
                            calcAll()
                        },
                        onPointClick = {
                            currentData().writeText(".")
                        },
                        onDelClick = {
                            currentData().delText()
                            calcAll()
                        }
                    )


                }
            } else {
                V(30)
            }
        }
    }
}
