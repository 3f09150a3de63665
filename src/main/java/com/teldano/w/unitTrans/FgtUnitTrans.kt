/*
 * Shows a unit-conversion screen inside a toolbar fragment. Four tabs pick a category, and a
 * rounded, scrollable card lists the unit and value pairs held in resultUnitList. The list is
 * filled from the category's calcByInput in two ways: with 1.0 in a fixed starting unit on
 * lazyInit or a tab click, and with a typed number after the user taps a value, enters it in the
 * dialog and confirms. Compose state fields carry the selected category, the list, the dialog flag
 * and the tapped unit between the click handlers and the rendering functions, so changing any of
 * them recomposes the screen. Values are printed through formatResult.
 */
package com.teldano.w.unitTrans

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evlavo.basicdemo.helper.CommonAdvertHelper

import io.solbevel.solution.baseView.BaseComposeToolBarFgt
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.color
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.sizeAssets
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.composeTheme.themeAdapter
import io.solbevel.solution.compose.composeTheme.white
import io.solbevel.solution.util.subZeroAndDot

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class FgtUnitTrans: BaseComposeToolBarFgt() {


    @Composable
    fun RenderPreView() {
    }

    /**
     * Render reads only the runtime type of this value, to decide which tab is highlighted; the
     * confirm button never changes it, so entering a value keeps the same tab marked.
     */
    private var currentUnit: UnitBase by mutableStateOf(LengthTrans.LengthUnit.m)

    /**
     * Backed by Compose snapshot state, so clear and addAll in the click handlers redraw the card;
     * Item shows each pair as one row, in list order.
     */
    internal val resultUnitList = mutableStateListOf<Pair<UnitBase, Double>>()
    /**
     * True while the input dialog is shown; tapping a value in Item sets it, and cancel, confirm
     * or dismissal clears it.
     */
    internal var dialog by mutableStateOf(false)
    /**
     * Unit of the row whose value was tapped; the confirm button reads it to choose which
     * calcByInput receives the typed number.
     */
    internal var dialogUnit: UnitBase by mutableStateOf(LengthTrans.LengthUnit.m)

    override fun getTitle(): String {
        return "单位换算"
    }

    override fun lazyInit() {

        // The list starts empty from its initializer, so adding without clearing gives the same
        // content that a click on tab 0 produces.
        currentUnit = LengthTrans.LengthUnit.m
        resultUnitList.addAll(LengthTrans.calcByInput(1.0, currentUnit))

        CommonAdvertHelper.showMainNewPageAdvert(requireActivity())
    }

    @Composable
    override fun Render() {

        // AlertDialog opens in its own window, so calling it before the column does not shift the
        // layout below; it draws nothing while dialog is false.
        DialogPart()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = AppThemeHolder.sizeAssets.smallHorizontalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A tab is highlighted when the type of currentUnit belongs to its category; the
                // index passed here must match the branch in TabItem's click handler (0 length, 1
                // area, 2 weight, 3 bulk).
                TabItem("长度换算", currentUnit is LengthTrans.LengthUnit, 0)
                TabItem("面积换算", currentUnit is AreaTrans.AreaUnit, 1)
                TabItem("重量换算", currentUnit is WeightTrans.WeightUnit, 2)
                TabItem("体积换算", currentUnit is BulkTrans.BulkUnit, 3)
            }

            // Computed once per composition and shared by the divider under the tabs and the
            // separators between result rows.
            val dividerColor = Color(0xFF_F0_E6_F4).themeAdapter()

            Canvas(
                modifier = Modifier
                    .padding(horizontal = AppThemeHolder.sizeAssets.smallHorizontalPadding)
                    .fillMaxWidth()
                    .height(1.dp),
                onDraw = {
                    drawRect(color = dividerColor)
                }
            )

            Column(
                modifier = Modifier
                    .padding(vertical = 15.dp, horizontal = AppThemeHolder.sizeAssets.smallHorizontalPadding)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppThemeHolder.colorAssets.white)
                    .verticalScroll(rememberScrollState())
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // A 1 dp separator goes before every row except the first, so n rows get n - 1
                // lines; for example, 5 pairs draw 4 separators.
                resultUnitList.forEachIndexed { index, pair ->
                    if (index != 0) {
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(dividerColor))
                    }
                    Item(pair.first, pair.second)
                }
            }

            // The weighted spacer takes whatever height the full-size column has left below the
            // card.
            Spacer(modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 50.dp))

        }

    }

    @Composable
    fun DialogPart() {
        // Because tempStr is remembered inside this branch, it leaves composition when dialog
        // turns false, so each opening of the dialog starts with an empty field.
        if (dialog) {

            var tempStr by remember { mutableStateOf("") }

            // Dismissing by back or by tapping outside only clears the flag and leaves the list as
            // it was, the same as the cancel button.
            AlertDialog(
                onDismissRequest = {
                    dialog = false
                },
                buttons = {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 30.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                        , verticalAlignment = Alignment.Top
                    ) {


                                Box(
                                    modifier = Modifier
                                        .width(90.dp)
                                        .height(38.dp)
                                        .clip(RoundedCornerShape(19.dp))
                                        .background(MaterialTheme.colorAssets.searchBarBg)
                                        .debouncedClickable {
                                            dialog = false
                                        }
                                        ,
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "取消",
                                        modifier = Modifier.fillMaxWidth(),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.textStyle.sp14.appGray()
                                    )

                                }


                        Box(
                            modifier = Modifier
                                .width(90.dp)
                                .height(38.dp)
                                .clip(RoundedCornerShape(19.dp))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF_59_61_FF),
                                            Color(0xFF_FB_A3_9F),
                                        )
                                    )
                                )
                                .debouncedClickable {
                                    // recalculate the list from the entered value in the chosen unit
                                    val input = tempStr.toDoubleOrNull()
                                    if (input != null) {
                                        // Copied to a local so the is checks in the when can
                                        // smart-cast it; dialogUnit is a delegated var property
                                        // and cannot be smart-cast directly.
                                        val unit = dialogUnit
                                        // Cleared before the when, so a unit outside the four
                                        // categories leaves the card empty.
                                        resultUnitList.clear()
                                        when (unit) {
                                            is LengthTrans.LengthUnit -> resultUnitList.addAll(LengthTrans.calcByInput(input, unit))
                                            is AreaTrans.AreaUnit -> resultUnitList.addAll(AreaTrans.calcByInput(input, unit))
                                            is WeightTrans.WeightUnit -> resultUnitList.addAll(WeightTrans.calcByInput(input, unit))
                                            is BulkTrans.BulkUnit -> resultUnitList.addAll(BulkTrans.calcByInput(input, unit))
                                            else -> {}
                                        }
                                    }
                                    // Runs whether or not the input parsed, so confirm always
                                    // closes the dialog.
                                    dialog = false
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "确定",
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.textStyle.sp14.white()
                            )
                        }

                    }

                },
                title = {},
                text = {
                    TextField(
                        value = tempStr,
                        onValueChange = { tempStr = it }
                    )
                })
        }
    }

    @Composable
    fun RowScope.TabItem(title: String, isChecked: Boolean, index: Int) {
        Column(
            modifier = Modifier
                .weight(1f)
                .height(50.dp)
                .noRippleClickable {
                    // Every tab click, including one on the tab already selected, discards the
                    // current list and rebuilds it for 1.0 in that category's fixed unit (m, m2,
                    // kg or m3).
                    resultUnitList.clear()
                    // Any index other than 0 to 3 leaves currentUnit unchanged and the list empty.
                    when (index) {
                        0 -> {
                            currentUnit = LengthTrans.LengthUnit.m
                            resultUnitList.addAll(LengthTrans.calcByInput(1.0, currentUnit))
                        }

                        1 -> {
                            currentUnit = AreaTrans.AreaUnit.m2
                            resultUnitList.addAll(AreaTrans.calcByInput(1.0, currentUnit))
                        }

                        2 -> {
                            currentUnit = WeightTrans.WeightUnit.kg
                            resultUnitList.addAll(WeightTrans.calcByInput(1.0, currentUnit))
                        }

                        3 -> {
                            currentUnit = BulkTrans.BulkUnit.m3
                            resultUnitList.addAll(BulkTrans.calcByInput(1.0, currentUnit))
                        }

                        else -> {}
                    }
                },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Checked tabs color both the label and the 13 by 2 dp underline with appColor;
            // unchecked tabs draw the underline transparent, so its space stays reserved and the
            // label does not move between states.
            Text(
                text = title,
                style = AppThemeHolder.textStyle.sp14.copy(
                    color = if (isChecked) {
                        AppThemeHolder.colorAssets.appColor
                    } else {
                        AppThemeHolder.colorAssets.black
                    }
                )
            )

            Box(
                modifier = Modifier
                    .height(2.dp)
                    .width(13.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        if (isChecked) {
                            AppThemeHolder.colorAssets.appColor
                        } else {
                            Color.Transparent
                        }
                    )
            )

        }
    }

    /**
     * Draws one result row: the unit title on the left, the formatted value right-aligned and
     * filling the middle, then the unit des. Only the value text responds to taps.
     */
    @Composable
    fun Item(unitBase: UnitBase, doubleValue: Double) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.Start
            , verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(10.dp))
            Text(
                text = unitBase.title,
                style = AppThemeHolder.textStyle.sp12.black()
            )

            Text(
                text = formatResult(doubleValue),
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .weight(1f)
                    .noRippleClickable {
                        // Records which unit the typed number will be read in before opening the
                        // dialog, because DialogPart reads dialogUnit on confirm.
                        dialogUnit = unitBase
                        dialog = true
                    }
                ,
                textAlign = TextAlign.End,
                style = AppThemeHolder.textStyle.sp12.black()
            )
            Text(
                text = unitBase.des,
                style = AppThemeHolder.textStyle.sp10.color(Color(0xFF_B3_A7_B8).themeAdapter())
            )

            Spacer(Modifier.width(10.dp))

        }


    }

    // plain decimal text without grouping, trailing zeros trimmed
    private fun formatResult(doubleValue: Double) : String {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its full
        // binary expansion, and 1.0E7 becomes a value that formats as 10000000 rather than in
        // scientific notation.
        val bigDecimal = BigDecimal.valueOf(doubleValue)
        // Uses the default locale's symbols, so the decimal separator follows the device settings.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.roundingMode = RoundingMode.HALF_EVEN
        // With grouping off, 1234567.5 prints as 1234567.5 rather than 1,234,567.5 in an English
        // locale.
        numberFormat.isGroupingUsed = false
        // Even the smallest double has well under 1000 fraction digits in its shortest decimal
        // form, so every digit is kept and HALF_EVEN rounding never applies to these values.
        numberFormat.maximumFractionDigits = 1000


        val result = numberFormat.format(bigDecimal)

        return result.subZeroAndDot()
    }
}
