/*
 * Compose building blocks for a loan result screen: a thin divider, a tappable input-style row and
 * a row of the repayment table. ThisItem owns no state of its own. It renders whatever title,
 * value, hint and point type the caller passes, and reports taps back through onClick and
 * onPointTypeChange, so the caller must feed the new point type back in for the icons to change.
 * houseResultItem formats one RepaymentInfo into five centred cells.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import com.teldano.w.colors
import com.teldano.w.calculator5.tools.helper.moneyStr
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.appGrayLight
import io.solbevel.solution.compose.composeTheme.black

/**
 * Writes a string into the given MutableState, which recomposes any composable that reads it.
 */
private fun setInputDlgValue(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Reads the current value of the given MutableState, so a composable calling it during composition
 * subscribes to later changes.
 */
private fun inputDlgValue(state: MutableState<String>): String {
    return state.value
}

@Composable
internal fun SmallDiv() {
    // Draws a 1dp-high line across the full width, inset 10dp on each side, filled with the
    // theme's bgGray colour.
    Box(
        Modifier
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(ThisTheme.colors.bgGray)
    )
}

// Row with a title, optional -/+ icons, the value (or the hint when blank), a unit and an optional arrow.
@Composable
internal fun ThisItem(
    title: String, rightStart: String = "", rightEnd: String = "",
    rightMoney: String = "",
    showDropDown: Boolean = false,
    lprPointType: LPRPointType = LPRPointType.NONE,
    onPointTypeChange: (LPRPointType) -> Unit = {},
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 15.dp)
            .noRippleClickable {
                // The whole 50dp row is the tap target, with no ripple shown.
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            title,
            style = ThisTheme.textStyle.sp14.black()
        )
        // The weighted spacer takes all free width, so the title stays left and everything after
        // it is pushed to the right edge.
        Spacer(Modifier.weight(1f))


        // The minus and plus icons appear only for a non-NONE point type; the blue minus shows
        // when base < 0, the green plus when base > 0, and both are grey otherwise.
        if (lprPointType != LPRPointType.NONE) {
            Image(
                painter = painterResource(if (lprPointType.base < 0) R.drawable.more_house_icon_jian_blue else R.drawable.more_house_icon_jian_gray),
                contentDescription = null,
                Modifier
                    .padding(start = 5.dp)
                    .size(20.dp)
                    .noRippleClickable {
                        // Only reports the choice; the icon colours change only after the caller
                        // passes the new type back in.
                        onPointTypeChange(LPRPointType.SUB)
                    }
            )
            Image(
                painter = painterResource(if (lprPointType.base > 0) R.drawable.more_house_icon_jia_green else R.drawable.more_house_icon_jia_gray),
                contentDescription = null,
                Modifier
                    .padding(start = 15.dp)
                    .size(20.dp)
                    .noRippleClickable {
                        onPointTypeChange(LPRPointType.ADD)
                    }
            )
        }

        H(20)

        // A blank rightMoney turns rightStart into a hint. With rightMoney = "" and rightStart =
        // "hint", "hint" shows in light grey; a non-blank rightMoney shows in black instead.
        Text(
            text = if (rightMoney.isBlank()) rightStart else rightMoney,
            modifier = Modifier,
            style = if (rightMoney.isNotBlank()) {
                ThisTheme.textStyle.sp14.black()
            } else {
                ThisTheme.textStyle.sp14.appGrayLight()
            },
            textAlign = TextAlign.End
        )

        H(10)

        Text(
            rightEnd,
            style = ThisTheme.textStyle.sp14.appGray()
        )

        // The arrow is the unfold icon turned -90 degrees to point right; it has no click handler
        // of its own.
        if (showDropDown) {
            Image(
                painter = painterResource(id = R.drawable.more_icon_unfold),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(15.dp)
                    .rotate(-90f)
            )
        }
    }
}

// One row of the repayment table: five equal-weight cells under the 期数/月供/本金/利息/剩余贷款 header.
@Composable
internal fun LazyItemScope.houseResultItem(info: RepaymentInfo) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(35.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cell order must match the table header; the period index is shown as a plain integer
        // and every amount goes through moneyStr.
        listOf(
            info.indexOfTime.toString(), info.monthPay.moneyStr(), info.capital.moneyStr(),
            info.interest.moneyStr(), info.remainCapital.moneyStr()
        ).forEach {
            // Weight 1f on each box splits the row into five equal columns, whatever the text
            // length.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Text(text = it, style = ThisTheme.textStyle.sp10.copy(Color(0xFF333333)))
            }
        }
    }
}
