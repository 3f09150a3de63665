/*
 * Renders one tappable icon item as a fixed-size pill whose background and icon depend on the
 * caller's selected flag. The item holds no state of its own: taps go straight to onClick, so the
 * caller owns the selected value and must update it.
 */
package com.teldano.w.calculator5.note

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.solbevel.solution.compose.common.noRippleClickable

// A small rounded icon button; highlighted and showing checkedRes (when set) while checked.
@Composable
internal fun MenuItem(
    imgRes: Int,
    @DrawableRes checkedRes: Int = 0,
    selected: Boolean,
    desc: String? = null,
    onClick: () -> Unit
) {
    // The 44 dp corner radius is larger than half the 26 dp height, so the background is drawn as
    // a full pill shape.
    Box(
        modifier = Modifier
            .height(26.dp)
            .width(70.dp)
            .background(
                if (selected) noteLightColor else Color.Transparent,
                RoundedCornerShape(44.dp),
            )
            .noRippleClickable {
                // Selection is not toggled here, so the highlight only changes once the caller
                // passes a new selected value.
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // A checkedRes of 0 counts as no checked icon, so selected=true with checkedRes=0 still
        // draws imgRes.
        Image(
            painter = painterResource(if (selected && checkedRes != 0) checkedRes else imgRes),
            contentDescription = desc,
            modifier = Modifier.size(14.dp)
        )
    }
}
