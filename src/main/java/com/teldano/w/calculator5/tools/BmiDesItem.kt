/*
 * Renders one description entry inside a caller's Column: a row with a small rounded marker in the
 * theme's app colour and a black 15sp name, then an indented grey 13sp description. Colours and
 * text styles come from ThisTheme, and the ColumnScope receiver means it can only be called within
 * a column.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black

// Draws one labelled description item: a coloured tag followed by a name,
// then a grey description line.
@Composable
private fun ColumnScope.DesItem(name: String, des: String) {
    Row(verticalAlignment= Alignment.CenterVertically) {
        Box(modifier= Modifier
            .size(8.dp)
            .background(color=ThisTheme.colors.appColor, shape= RoundedCornerShape(8.dp)))
        H(5)
        Text(text=name, style= black(ThisTheme.textStyle.sp15))
    }
    V(5)
    Text(text=des,
        modifier= Modifier
            .padding(horizontal = 14.dp)
            .fillMaxWidth(),
        style= appGray(ThisTheme.textStyle.sp13))
    V(15)
}
