/*
 * Builds two pieces of a date-calculation screen: a thick rounded divider bar and a fixed-height
 * label/value row. The row shows the title on the left and the value right-aligned, with a gray
 * hint in its place while the value is blank. The row's click handler and its trailing element
 * test the same copy condition, so the copy icon appears exactly when a tap copies the value
 * instead of calling onClick. A private preview renders the whole DateCalcScreen.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ClipboardUtils
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.colors
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black

/**
 * Full-width bar 6dp tall, inset 18dp on each side and filled with the theme's app colour.
 */
@Composable
internal fun BigDiv() {
    Box(
        Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .height(6.dp)
            .background(ThisTheme.colors.appColor, RoundedCornerShape(10.dp))
    )
}

@Composable
internal fun ThisItem(
    title: String, hint: String,
    value: String = "", unit: String = "",
    clickable: Boolean = false, desCanCopy: Boolean = false,
    shouldLineHeightCenter: Boolean = false,
    onClick: () -> Unit = {},
) {
    val name = title
    val des = value
    val endUnit = unit
    val showDropDown = clickable
    // padH (15) is both the outer horizontal inset and the trailing icon size. padH2 (10) is the
    // inner inset and the gap before the trailing element, so content sits 25dp from each edge.
    val padH = 15f
    val padH2 = 10f
    val ctx = LocalContext.current
    val view = LocalView.current
    Row(Modifier.padding(horizontal = padH.dp)
        .fillMaxWidth().height(45.dp).padding(horizontal = padH2.dp).noRippleClickable {
            // Copying wins over onClick. With desCanCopy true and value "12", a tap copies and
            // shows a tip. With value "" or only spaces, the tap calls onClick instead.
            if (desCanCopy && des.isNotBlank()) {
                ClipboardUtils.copyText(des)
                Tip.showTip(view, "复制成功")
            } else onClick()
        }, verticalAlignment = Alignment.CenterVertically) {
        Text(text = name, style = black(ThisTheme.textStyle.sp14))
        // A whitespace-only value also counts as blank, so the hint is shown in gray.
        val content = des.ifBlank { hint }
        Text(
            text = content, style = (if (des.isNotBlank()) black(ThisTheme.textStyle.sp12) else
                appGray(ThisTheme.textStyle.sp12)).let {
                    // Result rows centre their (possibly wrapped) lines in the line height
                    if (shouldLineHeightCenter) it.copy(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)) else it
                }, modifier = Modifier.weight(1f),
            textAlign = TextAlign.End
        )
        // The trailing slot tries the copy icon, then the dropdown arrow, then the unit text.
        // Otherwise an empty 15dp box keeps the value's right edge level with rows that show an
        // icon.
        if (desCanCopy && des.isNotBlank()) {
            Image(painter = painterResource(id = R.drawable.couner_icon_copy), contentDescription = null,
                modifier = Modifier.padding(start = padH2.dp).size(padH.dp))
        } else if (showDropDown) {
            Image(painter = painterResource(id = R.drawable.more_icon_unfold), contentDescription = null,
                modifier = Modifier.padding(start = padH2.dp).size(padH.dp)
            )
        } else if (endUnit.isNotBlank()) {
            Text(text = endUnit, style = appGray(ThisTheme.textStyle.sp12), modifier = Modifier.padding(start = padH2.dp))
        } else {
            Box(modifier = Modifier.padding(start = padH2.dp).size(padH.dp))
        }
    }
}

@Composable
private fun Preview() {
    DateCalcScreen()
}
