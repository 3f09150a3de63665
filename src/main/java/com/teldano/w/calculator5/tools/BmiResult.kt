/*
 * Computes a BMI from a height in centimetres and a weight, looks up its category in one of two
 * range tables, and shows where it falls on a coloured bar. calcBmiResult writes the rounded
 * value, the category text and a pair of start and end weights into MutableState holders.
 * ChinaStandard reads those weights to place a marker icon above a bar image that has one
 * equal-width label per table entry.
 */
package com.teldano.w.calculator5.tools

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.textStyle
import com.teldano.w.log
import io.solbevel.solution.compose.composeTheme.size as sizeStyle
import io.solbevel.solution.compose.composeTheme.white
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Turns zero or negative values into an empty string, so an unset field shows blank rather than 0.
 */
private fun zeroAsBlank(value:Int):String = if(value>0) value.toString() else ""


private fun calcBmiResult(
    heightCm: MutableState<Int>,
    rootView: View,
    weight: MutableState<Int>,
    isChina: MutableState<Boolean>,
    sOffset: MutableState<Float>,
    eOffset: MutableState<Float>,
    bmi: MutableState<Double>,
    bmiResult: MutableState<String>,
    showTipOnInvalid: Boolean = false
){
    // Converts centimetres to metres. For example, 170 becomes 1.7.
    val h = heightCm.value.toFloat()/100
    if(h<=0f){
        if(showTipOnInvalid) Tip.showTip(rootView, "请输入身高")
        return
    }
    // Because let is inline, the return inside it leaves calcBmiResult itself, so a non-positive
    // weight changes no state.
    val w = weight.value.toFloat().let {
        if(it<=0f) {
            if(showTipOnInvalid) Tip.showTip(rootView, "请输入体重")
            return
        }
        it
    }
    val f = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT))
    val bmiRaw = (w/(h*h)).toDouble()
    val bmiVal = bmiRaw.let {
        // Rounds to one decimal for matching ranges. For example, 65 kg at 1.7 m gives 22.49…,
        // which becomes 22.5.
        f.format(it).toDouble()
    }

    if(isChina.value) {
        var dot = 1f/ chinaBmiPair.size
        var result = ""
        var rr:ClosedFloatingPointRange<Double> = 0.0..0.1
        var matchedIndex = 0

        // If several ranges contain the value, the last one wins. If none does, the category stays
        // empty and the fraction is measured against the default 0.0..0.1 range.
        chinaBmiPair.forEachIndexed { i, pair ->
            if (pair.first.contains(bmiVal)) {
                result = pair.second
                rr = pair.first
                matchedIndex = i
            }
        }
        
        // 区间内的比例用未取整的bmi计算
        val fractionInThisLevel = ((bmiRaw - rr.start) / (rr.endInclusive - rr.start))
        // Each category gets an equal share of the bar, and the value's position within its range
        // fills part of that share. For example, with four entries, index 1, halfway through,
        // gives 0.25 + 0.125 = 0.375, and the end weight is 0.625.
        val finalSOffset = (dot * matchedIndex) + (dot * fractionInThisLevel)

        sOffset.value = finalSOffset.toFloat()
        eOffset.value = 1f - finalSOffset.toFloat()
        bmi.value = bmiVal
        bmiResult.value = result

        "标准: index:$matchedIndex, dot:$dot, fractionInThisLevel:$fractionInThisLevel sOffset:$finalSOffset, end:${1f - finalSOffset}".log()
    }else{
        var dot = 1f/ whoBmiPair.size
        var result = ""

        var rr:ClosedFloatingPointRange<Double> = 0.0..0.1
        var matchedIndex = 0
        whoBmiPair.forEachIndexed { i, pair ->
            if (pair.first.contains(bmiVal)) {
                result = pair.second
                rr = pair.first
                matchedIndex = i
            }
        }

        // Same positioning as the other branch, using the other table.
        val fractionInThisLevel = ((bmiRaw - rr.start) / (rr.endInclusive - rr.start))
        val finalSOffset = (matchedIndex * dot) + (dot * fractionInThisLevel)

        sOffset.value = finalSOffset.toFloat()
        eOffset.value = 1f - finalSOffset.toFloat()
        bmi.value = bmiVal
        bmiResult.value = result

        "标准: index:$matchedIndex, dot:$dot, fractionInThisLevel:$fractionInThisLevel sOffset:$finalSOffset, end:${1f - finalSOffset}".log()

    }
}
// 中国标准的bmi色条
@Composable
private fun ColumnScope.ChinaStandard(
    bmi:Double,
    sOffset:Float,
    eOffset:Float
){
    //按偏移量放置结果指示图标
    Row(modifier = Modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The spacer's weight pushes the marker right in proportion to sOffset, with the trailing
        // spacer taking the rest.
        Spacer(modifier = Modifier.weight(sOffset))
        Image(
            painter = painterResource(id = R.drawable.more_bmi_icon_result),
            contentDescription = null,
            modifier = Modifier.size(19.dp)
        )
        // Compose rejects non-positive weights, so the trailing spacer is dropped when the marker
        // reaches the right end.
        if(eOffset > 0f) Spacer(modifier = Modifier.weight(eOffset))
    }
    //标准bmi及结果的配色
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.more_bmi_img_china),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Row(modifier = Modifier
            .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Gives each table entry an equal-weight slot, which matches the equal shares used to
            // compute the marker offset.
            chinaBmiPair.forEach {
                Text(
                    text = it.second,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = ThisTheme.textStyle.default.white().sizeStyle(10)
                )
            }
        }
    }
}
