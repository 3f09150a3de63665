/*
 * Loads unit-conversion definitions from an XML asset into a shared Compose state list and routes
 * each tool type to its screen once that list holds data. ConverterScreen fills convertData
 * through initUnitData the first time it runs with an empty list, and renders nothing until the
 * list is non-empty. The rest of the file builds a four-row numeric keypad: KeyboardCompose lays
 * out the rows, KeyboardComposeItem turns an IntArray into one row, and KeyboardComposeRowItem
 * draws a single key whose codes 10 and 11 stand for the decimal point and delete.
 */
package com.teldano.w.calculator5.tools.converter

import android.content.Context
import android.util.Xml
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.lanrevo.counter.converter.ConverterData
import com.lanrevo.counter.converter.ConverterDataGroup
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.FgtFuncs
import com.teldano.w.calculator5.tools.BmiScreen
import com.teldano.w.calculator5.tools.DateCalcScreen
import com.teldano.w.calculator5.tools.HouseScreen
import com.teldano.w.calculator5.tools.RelativeScreen
import com.teldano.w.calculator5.tools.TaxScreen
import com.teldano.w.calculator5.vibratorShake
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.size
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Top-level snapshot list shared by every screen in the process; because it is Compose state,
 * composables that read it recompose once it is filled.
 */
val convertData = mutableStateListOf<ConverterDataGroup>()


/**
 * Builds groups with a pull parser: an item is collected while its start tag and child tags are
 * read, and it is attached to the current group only on its end tag. A group joins the result on
 * its own end tag. If parsing fails, the exception is printed and the groups finished so far are
 * still returned.
 */
private fun initUnitData(context: Context): List<ConverterDataGroup> {
    var group: ConverterDataGroup? = null
    var item: ConverterData? = null
    val result = mutableListOf<ConverterDataGroup>()
    try {

        // `use` closes the asset stream even when parsing throws.
        context.assets.open("xml/converter_data.xml").use { inputStream ->
        val parser = Xml.newPullParser()
        parser.setInput(inputStream, "utf-8")
        var eventType = parser.eventType
        // The parser moves one event at a time; each START_TAG either opens a group or item or
        // fills a field of the current item.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    // The group name is read by attribute name, separately from the loop below.
                    if ("group" == parser.name) {
                        val attName = parser.getAttributeValue(null, "name")
                        group = ConverterDataGroup(attName)

                        // 그룹의 기준 인덱스와 기본 선택 인덱스를 읽습니다.
                        val count = parser.attributeCount
                        // The loop starts at index 1, so the attribute at index 0 is not checked
                        // for base or def keys.
                        for (i in 1 until count) {
                            val attributeName = parser.getAttributeName(i)
                            val attributeValue = parser.getAttributeValue(i)
                            if ("base" == attributeName) {
                                group.baseIndex = attributeValue.toInt()
                            } else if (attributeName.startsWith("def")) {
                                // A "defN" attribute is stored at index N-1; for example def2="3"
                                // sets defalutIndex[1] = 3.
                                val key = attributeName.substring("def".length).toInt()
                                group.defalutIndex[key - 1] = attributeValue.toInt()
                            }
                        }
                    } else if ("item" == parser.name) {
                        val itemName = parser.getAttributeValue(null, "name")
                        val shortName = parser.getAttributeValue(null, "shortName")
                        item = ConverterData(itemName, shortName)
                        // 선택 가능 여부 설정
                        if ("false" == parser.getAttributeValue(null, "selectable")) {
                            item.selectable = false
                        }
                        // 문자열 변환 여부 설정
                        if ("true" == parser.getAttributeValue(null, "stringConversion")) {
                            item.stringConversion = true
                        }
                    } else if ("header" == parser.name) {
                        // A header is added to the group as soon as it is read, not on an end tag.
                        // It also becomes the current item, so later child tags apply to it until
                        // the next item starts.
                        val nextText = parser.nextText()
                        item = ConverterData(nextText)
                        group!!.add(item)
                    } else if (item != null) {
                        if ("base" == parser.name) {
                            val nextText = parser.nextText()
                            // The text must parse as a Double or Int as shown; the conversion
                            // result replaces any earlier value on the item.
                            item.unitBase = nextText.toDouble()
                        } else if ("calcType" == parser.name) {
                            val nextText = parser.nextText()
                            item.calcType = nextText.toInt()
                        }  else if ("minVal" == parser.name) {
                            val nextText = parser.nextText()
                            item.minVal = nextText.toDouble()
                        } else if ("maxVal" == parser.name) {
                            val nextText = parser.nextText()
                            item.maxVal = nextText.toDouble()
                        } else if ("toBenchmark" == parser.name) {
                            item.calcFormulaToBenchmark = parser.nextText()
                        } else if ("fromBenchmark" == parser.name) {
                            item.calcFormulaFromBenchmark = parser.nextText()
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    // End tags are handled only after the first group has opened, so stray item
                    // end tags before any group are ignored.
                    if (group != null) {
                        if ("item" == parser.name) {
                            group.add(item!!)
                        } else if ("group" == parser.name) {
                            result.add(group)
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        }
    } catch (e: XmlPullParserException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}

@Composable
fun ConverterScreen(type: FgtFuncs.ToolType) {
    val context = LocalContext.current
    // The effect is keyed on Unit, so it runs once each time this screen enters composition. The
    // isEmpty check stops a re-parse when the shared list is already loaded; an empty parse result
    // lets the next entry try again.
    LaunchedEffect(Unit) {
        if (convertData.isEmpty()) {
            convertData.addAll(initUnitData(context))
        }

    }

    // Until the list is filled, nothing is drawn. Filling the snapshot list triggers
    // recomposition, and the matching screen then appears.
    if (convertData.isNotEmpty())
        when (type) {
            FgtFuncs.ToolType.currencyConvert -> {
                CurrencyConverterScreen()
            }
            FgtFuncs.ToolType.loanCalculation -> {
                HouseScreen()
            }
            FgtFuncs.ToolType.individualIncomeTaxCalculation -> {
                TaxScreen()
            }
            FgtFuncs.ToolType.bmi -> {
                BmiScreen()
            }
            FgtFuncs.ToolType.date -> {
                DateCalcScreen()
            }
            FgtFuncs.ToolType.uppercase -> {
                NumberToChineseScreen()
            }
            FgtFuncs.ToolType.relative -> {
                RelativeScreen()
            }
            FgtFuncs.ToolType.area -> {
                // Each unit tool passes a fixed integer to UnitConverterScreen. Tool types not
                // listed in the when, and the else branch, render nothing.
                UnitConverterScreen(1)
            }
            FgtFuncs.ToolType.weight -> {
                UnitConverterScreen(2)
            }
            FgtFuncs.ToolType.volume -> {
                UnitConverterScreen(3)
            }
            FgtFuncs.ToolType.length -> {
                UnitConverterScreen(4)
            }
            FgtFuncs.ToolType.temperature -> {
                UnitConverterScreen(5)
            }
            FgtFuncs.ToolType.time -> {
                UnitConverterScreen(7)
            }
            else -> {
            }
        }


}

/**
 * 계산기 키보드
 */
@Composable
fun KeyboardCompose(
    horizontalPadding: Int,
    onClick: (value: Int) -> Unit,
    onPointClick: () -> Unit,
    onDelClick: () -> Unit,
) {


    val context = LocalContext.current


    // The layout is four rows of three keys: 7 8 9, 4 5 6, 1 2 3, then 0, point and delete.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding.dp, vertical = 0.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        V(10)

        // The digit-only rows can pass onClick directly because codes 10 and 11 never appear in
        // them.
        KeyboardComposeItem(context, intArrayOf(7, 8, 9), onClick)
        V(10)
        KeyboardComposeItem(context, intArrayOf(4, 5, 6), onClick)
        V(10)
        KeyboardComposeItem(context, intArrayOf(1, 2, 3), onClick)
        V(10)

        // 10: 소수점, 11: 삭제
        val key = { it : Int->
            when (it) {
                10 -> {
                    onPointClick()
                }
                11 -> {
                    onDelClick()
                }
                else -> {
                    onClick(it)
                }
            }
        }

        // The lambda is remembered against the three callbacks, so the bottom row receives the
        // same function instance until one of them changes.
        KeyboardComposeItem(
            context,
            intArrayOf(0, 10, 11), remember(onPointClick, onDelClick, onClick) {
                key
            }
        )

        V(10)

    }

}


@Composable
private fun RowScope.KeyboardComposeRowItem(
    context: Context,
    value: Int,
    onClick: (value: Int) -> Unit,
) {

    val shape = RoundedCornerShape(15.dp)

    // The delete key uses the theme's app color; every other key uses the fixed light background.
    val bg =
        if (value == 11) {
            ThisTheme.colors.appColor
        } else {
            Color(0xFFEDF9F3)
        }

    // weight(1f) gives each key an equal share of the row, so three keys take a third each.
    // Clipping after the background and border keeps the click ripple inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 0.dp)
            .weight(1f)
            .height(56.dp)
            .background(bg, shape)
            .border(0.5f.dp, ThisTheme.colors.appColor, shape)
            .clip(shape)
            .clickable {
                // The key code is delivered before the vibration, on every tap.
                onClick(value)
                vibratorShake(context)
            },
        contentAlignment = Alignment.Center
    ) {

        // Code 10 shows a dot, code 11 shows the delete icon, and any other value shows its own
        // digits.
        when (value) {
            10 -> {
                Text(".", style = ThisTheme.textStyle.default.black().size(21))
            }
            11 -> {
                Image(
                    painterResource(R.drawable.more_exc_icon_delete),
                    contentDescription = null,
                    modifier = Modifier.size(35.dp)
                )
            }
            else -> {
                Text(value.toString(), style = ThisTheme.textStyle.default.black().size(21))
            }
        }

    }

}


@Composable
private fun ColumnScope.KeyboardComposeItem(
    context: Context,
    nums: IntArray,
    onClick: (value: Int) -> Unit,
) {

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 5.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each entry in nums becomes one weighted key, in array order.
        for (v in nums) {
            KeyboardComposeRowItem(context, v, onClick)
        }

    }

}
