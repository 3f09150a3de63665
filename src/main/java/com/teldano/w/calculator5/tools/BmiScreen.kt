/*
 * Shows a BMI calculator. Two tappable rows open a numeric dialog for height in centimetres and
 * weight in kilograms, two clickable options pick the China or WHO category table, and a button
 * recomputes. All state lives in remembered MutableState objects inside BmiScreen and is passed to
 * calcBmiResult, which validates the inputs and stores the rounded BMI, the category label and a
 * fractional offset within the matched range. The result card reads that state back and hands the
 * BMI and offset to ChinaStandard or WHOStandard, which draw a banded scale with a marker at the
 * matched range's step plus the offset. Entering a value, switching the standard and pressing the
 * button each run the same calculation.
 */
package com.teldano.w.calculator5.tools

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.ziyi.calendarview.LunarCalendar
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.bold
import io.solbevel.solution.compose.composeTheme.gray
import io.solbevel.solution.compose.composeTheme.white
import kotlin.math.pow

/**
 * China category table, searched in order by calcBmiResult. Bounds have one decimal and adjacent
 * ranges are one tenth apart, so every BMI rounded to one decimal up to 49.9 lands in exactly one
 * range; for example 23.9 is the last value of the second range and 24.0 the first of the third.
 */
internal val chinaBmiPair = listOf(
    0.0..18.4 to "偏瘦",
    18.5..23.9 to "正常",
    24.0..27.9 to "偏重",
    28.0..49.9 to "肥胖"
)

/**
 * WHO category table with seven ranges, used the same way. Its size also sets how many equal steps
 * WHOStandard divides the canvas into, so adding a range changes the drawn step width.
 */
internal val whoBmiPair = listOf(
    0.0..16.4 to "极瘦",
    16.5..18.4 to "偏瘦",
    18.5..24.9 to "正常",
    25.0..29.9 to "偏重",
    30.0..34.9 to "1类肥胖",
    35.0..39.9 to "2类肥胖",
    40.0..49.9 to "3类肥胖",
)

/**
 * Owns all screen state and recomposes whenever calcBmiResult or the input dialog writes to it.
 */
@Composable
fun BmiScreen() {
    val ctx = LocalContext.current
    // The host View is passed to calcBmiResult only so it can show validation toasts.
    val view = LocalView.current

    //为 0 时显示空白
    fun Int.zeroAsBlank() = if (this == 0) "" else toString()

    //滑动条偏移量
    val sOffset = remember { mutableStateOf(0f) }
    // Both offsets start at 0 and 1. calcBmiResult sets sOffset to the fraction of the matched
    // range and always resets eOffset to 1.
    val eOffset = remember { mutableStateOf(1f) }

    // Height and weight start at 0, which zeroAsBlank turns into blank text so the rows show their
    // hints.
    val bodyHeight = remember { mutableStateOf(0) }
    val bodyWeight = remember { mutableStateOf(0) }
    // Starts false, so the WHO table is used until the China option is tapped.
    val bodyStandardChina = remember { mutableStateOf(false) }
    // A value of 0.0, together with an empty bodyType, keeps the result card hidden. It only
    // becomes positive after a calculation passes validation.
    val bmiDouble = remember { mutableStateOf(0.0) }
    val bodyType = remember { mutableStateOf("") }

    // Tells the shared input dialog which field to fill: 0 for height, 1 for weight.
    val inputIndex = remember { mutableStateOf(0) }
    val showInput = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        LunarCalendar.init(ctx)
    })

    // The overlay added after the scrolling column is drawn on top of it and covers the whole
    // screen while the dialog is open.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(15.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A height of 0 becomes blank here, so ThisItem shows the hint in gray instead of
                // "0".
                val sh = bodyHeight.value.zeroAsBlank()
                ThisItem("身高", "请输入身高", "厘米", sh) {
                    inputIndex.value = 0
                    showInput.value = true
                }

                SmallDiv()

                val sw = bodyWeight.value.zeroAsBlank()
                ThisItem("体重", "请输入体重", "公斤", sw) {
                    inputIndex.value = 1
                    showInput.value = true
                }

                SmallDiv()

                // Picks the table that calcBmiResult uses. Each option's icon follows
                // bodyStandardChina, so exactly one shows as selected.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .height(45.dp)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "标准", style = black(ThisTheme.textStyle.sp14))
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier.debouncedClickable {
                            bodyStandardChina.value = true
                            // Clearing the BMI first means that if validation fails, for example
                            // when no height has been entered, the result card disappears instead
                            // of showing a value computed under the other standard.
                            bmiDouble.value = 0.0
                            calcBmiResult(
                                bodyHeight, view, bodyWeight, bodyStandardChina, sOffset, eOffset, bmiDouble, bodyType
                            )
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        H(5)
                        Image(painterResource(id = if (bodyStandardChina.value) R.drawable.more_icon_selected else R.drawable.more_icon_unselected),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        H(5)
                        Text(text = "中国标准", style = black(ThisTheme.textStyle.sp14))
                    }
                    H(10)
                    Row(
                        modifier = Modifier.debouncedClickable {
                            bodyStandardChina.value = false
                            bmiDouble.value = 0.0
                            calcBmiResult(
                                bodyHeight, view, bodyWeight, bodyStandardChina, sOffset, eOffset, bmiDouble, bodyType
                            )
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        H(5)
                        Image(painterResource(id = if (bodyStandardChina.value) R.drawable.more_icon_unselected else R.drawable.more_icon_selected),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        H(5)
                        Text(text = "WHO标准", style = black(ThisTheme.textStyle.sp14))
                    }
                }

                SmallDiv()
                V(15)

                // Unlike the standard options, this button does not clear the previous BMI, so a
                // failed validation leaves the last result on screen.
                Box(
                    modifier = Modifier
                        .size(180.dp, 40.dp)
                        .background(ThisTheme.colors.appColor, RoundedCornerShape(20.dp))
                        .debouncedClickable {
                            calcBmiResult(
                                bodyHeight, view, bodyWeight, bodyStandardChina, sOffset, eOffset, bmiDouble, bodyType
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "计算", style = white(ThisTheme.textStyle.sp14))
                }

                V(15)
            }

            V(15)

            // Both checks are needed: the standard options reset bmiDouble to 0, and bodyType
            // stays empty until the first successful calculation.
            if (bmiDouble.value > 0 && bodyType.value.isNotBlank()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(15.dp))
                        .padding(15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    //表格
                    Text(text = "计算结果", style = black(ThisTheme.textStyle.sp13))
                    V(20)
                    // The flag is read at draw time, so the scale follows the standard used by the
                    // most recent successful calculation.
                    if (bodyStandardChina.value) {
                        ChinaStandard(this, bmiDouble.value, sOffset.value, eOffset.value)
                    } else {
                        WHOStandard(this, bmiDouble.value, sOffset.value, eOffset.value)
                    }

                    V(20)

                    //BMI数值 身体
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = "BMI数值", style = black(ThisTheme.textStyle.sp14))
                        H(5)
                        // Prints the value stored by bmiOneDecimal, so it always has one decimal,
                        // for example 22.5.
                        Text(text = bmiDouble.value.toString(), style = appColor(ThisTheme.textStyle.sp20))

                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = "身材", style = black(ThisTheme.textStyle.sp14))
                        H(5)
                        Text(text = bodyType.value, style = appColor(ThisTheme.textStyle.sp20))
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            V(15)

            //说明
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(15.dp))
                    .padding(horizontal = 10.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesItem(
                    this,
                    "什么是BMI？",
                    "BMI指数(身体质量指数)是目前国际上常用的衡量人体胖瘦成都以及是否健康的标准之一"
                )
                DesItem(this, "BMI计算公式", "BMI=体重(kg)/身高(m)²")
                DesItem(
                    this,
                    "BMI计算的局限", "BMI只有身高和体重两个参数，无法准确体现出身体的脂肪含量和肌肉含量，一个人肌肉含量高也会导致BMI搞，而他可能并不胖。"
                )
            }

            V(40)
        }

        if (showInput.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0x45000000)),
                contentAlignment = Alignment.Center,
            ) {
                // The dialog's confirm result goes to whichever field inputIndex named when its
                // row was tapped.
                InputDlg(v = this, showInput, inputIndex.value) {
                    // The value is stored even if it is out of range. The row then shows it, while
                    // calcBmiResult toasts and leaves the previous result unchanged.
                    if (inputIndex.value == 0) bodyHeight.value = it
                    else bodyWeight.value = it

                    calcBmiResult(
                        bodyHeight, view, bodyWeight, bodyStandardChina, sOffset, eOffset, bmiDouble, bodyType
                    )
                }
            }
        }
    }
}

/**
 * @param ignoreValid 是否跳过检测
 * @param sOffset 滑动条偏移量 0 - 1
 * */
private fun calcBmiResult(
    bodyHeight: MutableState<Int>,
    v: View,
    bodyWeight: MutableState<Int>,
    bodyStandardChina: MutableState<Boolean>,
    sOffset: MutableState<Float>,
    eOffset: MutableState<Float>,
    bmi: MutableState<Double>,
    bodyType: MutableState<String>,
    ignoreValid: Boolean = false
) {
    // Both values are read from state, so the calculation always uses the latest height and
    // weight, whichever field was just edited.
    val height = bodyHeight.value
    val weight = bodyWeight.value

    // With ignoreValid the range checks are skipped and the stored values are used as they are.
    // The calculate button, input confirmation and switching the standard all validate.
    if (!ignoreValid) {
        // The range is inclusive: 100 and 220 cm pass, 99 fails. A failed check returns before any
        // state is written, so the previous BMI, offsets and label stay as they were.
        if (height !in (100..220)) {
            v.toast("请输入正确的身高")
            return
        }

        // Weight must be 10 to 400 kg. With height at most 220 cm, the smallest BMI is 10 / 2.2² ≈
        // 2.1, so the BMI is always positive after this point.
        if (weight !in (10..400)) {
            v.toast("请输入正确的体重")
            return
        }
    }

    if (bodyStandardChina.value) {
        // Height is stored in centimetres, so it is divided by 100 before squaring, matching BMI =
        // kg / m². Rounded to one decimal, as shown, so it falls in one of the one-decimal ranges.
        bmi.value = bmiOneDecimal(weight, height)

        // Ranges are tried in list order. The first one containing the BMI supplies both the
        // bounds for the offset and the body type label; above the last range the last one applies.
        val range = chinaBmiPair.firstOrNull { (range, _) ->
            bmi.value in range
        } ?: chinaBmiPair.last()

        val start = range.first.start
        val end = range.first.endInclusive

        // Gives the linear position of the BMI inside its range. Example for 170 cm and 65 kg: 65
        // / 1.7² = 22.49, rounded to 22.5, which falls in 18.5..23.9, so the offset is (22.5 −
        // 18.5) / 5.4 ≈ 0.74. Above 49.9 the fallback range gives a value above 1.
        sOffset.value = (bmi.value - start).toFloat() / (end - start).toFloat()
        eOffset.value = 1f
        bodyType.value = range.second
    } else {
        // Same steps as the China branch, but with the WHO table. The same 170 cm and 65 kg give
        // 22.5 in 18.5..24.9 and an offset of 4 / 6.4 = 0.625.
        bmi.value = bmiOneDecimal(weight, height)

        val range = whoBmiPair.firstOrNull { (range, _) ->
            bmi.value in range
        } ?: whoBmiPair.last()

        val start = range.first.start
        val end = range.first.endInclusive

        sOffset.value = (bmi.value - start).toFloat() / (end - start).toFloat()
        eOffset.value = 1f
        bodyType.value = range.second
    }
}

/**
 * Converts the Double through BigDecimal so that HALF_UP rounding applies to its decimal form:
 * 22.49 becomes 22.5 and 22.44 becomes 22.4.
 */
private fun bmiOneDecimal(weight: Int, height: Int) =
    (weight / (height / 100.0).pow(2.0)).toBigDecimal().setScale(1, java.math.RoundingMode.HALF_UP).toDouble()

/**
 * Wraps the shared Dialog with a title chosen by index and passes back the parsed whole number.
 */
@Composable
private fun InputDlg(
    v: BoxScope, show: MutableState<Boolean>, index: Int, onConfirm: (Int) -> Unit
) {
    v.run {
        // Remembered inside InputDlg, which leaves composition when showInput turns false, so each
        // opening starts with empty text.
        val value = remember { mutableStateOf("") }
        var title = "请输入当前身高 (单位厘米)"
        if (index == 1) title = "请输入当前体重 (单位公斤)"

        Dialog(title, "", value, {
            show.value = false
        }, {
            // Text that is not a whole number, including empty text, returns from the confirm
            // lambda without calling onConfirm, so nothing is stored or recalculated.
            val int = it.toIntOrNull() ?: run {
                return@Dialog
            }

            // calcBmiResult applies its own range checks to whatever value arrives here.
            onConfirm(int)
        }, minValue = 1, maxValue = 500, input = value, dismissOnClickOutside = false)
    }
}

/**
 * Draws one tappable row: the label, the value centred between two weighted spacers, then the
 * unit. Tapping anywhere in the row runs onClick.
 */
@Composable
private fun ThisItem(
    name: String, hint: String, unit: String, value: String, onClick: () -> Unit
) = Row(
    modifier = Modifier
        .padding(horizontal = 15.dp)
        .fillMaxWidth()
        .height(45.dp)
        .debouncedClickable(onClick = onClick)
        .padding(horizontal = 10.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(text = name, style = black(ThisTheme.textStyle.sp14))

    H(20)

    //输入框
    Row(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Spacer(modifier = Modifier.weight(1f))

        // A blank value, which includes a zero passed through zeroAsBlank, shows the hint in gray;
        // any other value is shown bold.
        Text(

            text = value.ifBlank {
                hint
            },
            style = if (value.isBlank()) gray(ThisTheme.textStyle.sp14)
            else bold(ThisTheme.textStyle.sp14)
        )

        Spacer(modifier = Modifier.weight(1f))
    }

    Text(text = unit, style = black(ThisTheme.textStyle.sp14))
}

/**
 * Draws the WHO scale. The canvas width is split into one equal step per range, each step is
 * labelled with its category and lower bound, and a red marker sits at the BMI's position.
 */
@Composable
fun WHOStandard(
    v: ColumnScope, bmiValue: Double, sOffset: Float, eOffset: Float
) = v.run {
    val size = whoBmiPair.size
    val itemSizeDp = 350.dp / size
    val padding = 10.dp

    // The canvas is 40 dp tall plus the 10 dp padding that also places the category labels below
    // the bar.
    MyCanvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp + padding), type = "BMI", color = Color.Red
    ) {
        //价绘制 bmi 数值
        val sp = 8.sp

        //每个分类实际绘制宽度
        val wdp = lWidth / whoBmiPair.size

        //右下角到底了x坐标越界
        whoBmiPair.forEachIndexed { index, pair ->
            drawText(

                lStart + wdp * index,
                lHeight + padding.toPixel,

                pair.second, textSize = sp
            )

            // The first range's bound is drawn at its step start with draw set to false. Later
            // bounds are shifted 10 dp left of their step start.
            drawTextWithArc(
                "${pair.first.start}",
                if (index == 0) lStart + wdp * index
                else lStart - 10.dp.toPixel + wdp * index,
                lStart + lHeight,

                textSize = 7.sp,
                draw = index != 0
            )

            drawText(

                "${pair.first.start}",
                if (index == 0) lStart + wdp * index
                else lStart - 10.dp.toPixel + wdp * index,
                lStart + lHeight + 8f,

                textSize = 7.sp, draw = index != 0
            )
        }

        // A final "50" marks the top of the scale, since the last range ends at 49.9.
        drawTextWithArc(

            "50",
            lEnd,
            lStart + lHeight,

            textSize = 7.sp
        )

        drawText(

            "50",
            lWidth - 7.sp.toPixel * 2, lHeight + 8f.toPixel,

            textSize = 7.sp
        )

        // Same mapping as the China scale: the matched range's step plus sOffset of one step.
        val bandIndex = whoBmiPair.indexOfFirst { bmiValue in it.first }.let { if (it < 0) size - 1 else it }
        // Example: BMI 22.5 matches index 2 with sOffset 0.625, so the marker sits at lStart +
        // 2.625 steps. The fallback to the last index matches the one in calcBmiResult, keeping
        // the marker and the label in the same band.
        val start = lStart + wdp * (bandIndex + sOffset)

        val startOffset = Offset(
            x = start.toFloat(), y = lStart + 8f.toPixel
        )
        val endOffset = Offset(
            x = start.toFloat(), y = lStart
        )
        drawLine(Color.Red, Offset(start.toFloat(), lStart + 8f.toPixel), 1.dp.toPixel)
        drawLine(Color.Red, Offset(start.toFloat(), lStart), 4.dp.toPixel)
        // The triangle is drawn between the same two marker points that the gradient below reuses.
        drawTriangle(startOffset, endOffset, 6.dp.toPixel, Color.Red)


        //绘制四个分类颜色块
        drawRoundRect(
            Color(0xff4995FF),
            Offset.Zero,
            Size(40.dp.toPixel, 10.dp.toPixel),
            20.dp.toPixel,
            true
        )
        // The colour bar has four pieces: a 40 dp rounded piece at the origin, a three-step piece
        // from sStart, a three-step gradient piece from step 5, and a 40 dp piece ending at
        // rWidth.
        drawRoundRect(
            Color(0xff03CBD3),
            Offset(sStart, 0f),
            Size(wdp * 3, 10.dp.toPixel),
            0.dp.toPixel,
            true
        )

        // The gradient's endpoints are the marker's two points, so they share one x and differ
        // only in y.
        val grad = Brush.linearGradient(
            listOf(Color(0xffFF9A37), Color(0xffFF1C1C)),

            start = startOffset,
            end = endOffset,
        )

        drawRoundRect(
            brush = grad,
            topLeft = Offset(lStart + wdp * 5, 0f),
            size = Size(wdp * 3, 10.dp.toPixel),
            cornerRadius = CornerRadius(0.dp.toPixel, 0.dp.toPixel),
            style = Fill
        )
        drawRoundRect(
            Color(0xff521500),
            Offset(rWidth - 40.dp.toPixel, 0f),
            Size(40.dp.toPixel, 10.dp.toPixel),
            0.dp.toPixel,
            true
        )
    }
}

/**
 * Draws the China scale with the same layout as WHOStandard, but with four fixed-width steps.
 */
@Composable
private fun ChinaStandard(
    v: ColumnScope, bmi: Double, sOffset: Float, eOffset: Float
) = v.run {
    val size = chinaBmiPair.size
    // Each step is a fixed 350 dp divided by the four ranges, 87.5 dp, rather than a share of the
    // canvas width.
    val itemSizeDp = 350.dp / size
    val padding = 10.dp

    MyCanvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp + padding), type = "BMI", color = Color.Red
    ) {
        //价绘制 bmi 数值
        val sp = 8.sp

        //右下角到底了x坐标越界
        chinaBmiPair.forEachIndexed { index, pair ->
            drawText(
                lStart + itemSizeDp.toPixel * index,
                lHeight + padding.toPixel,
                pair.second, textSize = sp
            )

            // Bounds are printed as whole numbers, so 18.5 shows as "18" and 24.0 as "24".
            drawTextWithArc(
                "${pair.first.start.toInt()}",
                lStart + itemSizeDp.toPixel * index,
                lStart + lHeight,

                textSize = 7.sp
            )

            drawText(
                "${pair.first.start.toInt()}",
                lStart + itemSizeDp.toPixel * index,
                lStart + lHeight + 8f,

                textSize = 7.sp
            )
        }

        drawTextWithArc(

            "50",
            lEnd,
            lStart + lHeight,

            textSize = 7.sp
        )

        drawText(

            "50",
            lWidth - 7.sp.toPixel * 2, lHeight + 8f.toPixel,

            textSize = 7.sp
        )

        // The marker x is the start of the matched range's step plus sOffset of one step, so it
        // sits inside the band of its range.
        val bandIndex = chinaBmiPair.indexOfFirst { bmi in it.first }.let { if (it < 0) size - 1 else it }
        // Example: BMI 22.5 matches index 1 with sOffset about 0.74, so the marker sits at lStart
        // + 87.5 × 1.74 ≈ 152 dp, converted to pixels.
        val start = lStart + itemSizeDp.toPixel * (bandIndex + sOffset)

        val startOffset = Offset(
            x = start.toFloat(), y = lStart + 8f.toPixel
        )
        val endOffset = Offset(
            x = start.toFloat(), y = lStart
        )
        drawLine(Color.Red, Offset(start.toFloat(), lStart + 8f.toPixel), 1.dp.toPixel)
        drawLine(Color.Red, Offset(start.toFloat(), lStart), 4.dp.toPixel)
        drawTriangle(startOffset, endOffset, 6.dp.toPixel, Color.Red)

        //绘制四个分类颜色块
        drawRoundRect(
            Color(0xff4995FF),
            Offset.Zero,
            Size(90.dp.toPixel, 10.dp.toPixel),
            20.dp.toPixel,
            true
        )
        // The colour bar has four pieces: a 90 dp rounded piece at the origin, two fifths of
        // sWidth from sStart, a gradient piece two fifths of rWidth wide starting right after it,
        // and a 40 dp piece ending at rWidth.
        drawRoundRect(
            Color(0xff03CBD3),
            Offset(sStart, 0f),
            Size((sWidth / 5) * 2, 10.dp.toPixel),
            0.dp.toPixel,
            true
        )

        // calcBmiResult always stores eOffset as 1, so these gradient bounds do not move with the
        // BMI.
        val grad = Brush.linearGradient(
            listOf(Color(0xffFF9A37), Color(0xffFF1C1C)),

            start = Offset(rStart - ((rWidth / 5) * 2) * eOffset, 0f),
            end = Offset(rEnd * eOffset, 100f),
        )

        drawRoundRect(
            brush = grad,
            topLeft = Offset(sStart + (sWidth / 5) * 2, 0f),
            size = Size((rWidth / 5) * 2, 10.dp.toPixel),
            cornerRadius = CornerRadius(0.dp.toPixel, 0.dp.toPixel),
            style = Fill
        )
        drawRoundRect(
            Color(0xff521500),
            Offset(rWidth - 40.dp.toPixel, 0f),
            Size(40.dp.toPixel, 10.dp.toPixel),
            0.dp.toPixel,
            true
        )
    }
}

/**
 * Prints one explanation block: the title in black, then the body in gray, each followed by 10 dp
 * of space.
 */
@Composable
private fun DesItem(
    v: ColumnScope, title: String, content: String
) = v.run {
    Text(text = title, style = black(ThisTheme.textStyle.sp14))
    V(10)
    Text(text = content, style = gray(ThisTheme.textStyle.sp12))
    V(10)
}
