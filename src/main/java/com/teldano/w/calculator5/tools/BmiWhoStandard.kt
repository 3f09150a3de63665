/*
 * Draws a horizontal scale inside a column: a marker icon row sits above a 35dp banner image, and
 * labels are laid over that image. Two weight offsets from the caller set where the marker falls,
 * and whoBmiPair supplies the labels, one equal-width cell per entry.
 */
package com.teldano.w.calculator5.tools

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.white

@Composable
private fun ColumnScope.WHOStandard(bmi: Double, sOffset: Float, eOffset: Float) {

    // Result marker, placed horizontally by the weighted spacers on either side
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weights split the width left over after the 19dp icon. For example, sOffset 1 and
        // eOffset 3 put the marker a quarter of the way across that leftover space.
        Spacer(Modifier.weight(sOffset))
        Image(
            painterResource(R.drawable.more_bmi_icon_result),
            null,
            modifier = Modifier.size(19.dp)
        )
        // Compose rejects non-positive weights, so a zero end offset leaves out this spacer. The
        // start spacer then takes all the leftover width, and the marker ends up at the right
        // edge.
        if (eOffset > 0) {
            Spacer(Modifier.weight(eOffset))
        }
    }

    Box(
        Modifier
            .fillMaxWidth()
            .height(35.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the box, and the Row below is drawn on top of it.
        Image(
            painter = painterResource(R.drawable.more_bmi_img_who),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each label gets weight 1f, so the entries share the width equally. Each label shows
            // the second element of its pair.
            whoBmiPair.forEach { pair ->
                Text(
                    text = pair.second,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = ThisTheme.textStyle.default.white().size(8),
                )
            }
        }
    }
}
