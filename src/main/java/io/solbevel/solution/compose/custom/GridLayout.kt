package io.solbevel.solution.compose.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** size items in rows of num, runSpace apart (between rows and between the items of a row); content(index) draws one. */
@Composable
fun GridLayout(
    modifier: Modifier = Modifier,
    num: Int,
    size: Int,
    runSpace: Dp,
    content: @Composable (Int) -> Unit
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(runSpace)) {
        for (row in 0 until (size + num - 1) / num) {
            Row(horizontalArrangement = Arrangement.spacedBy(runSpace)) {
                for (i in row * num until minOf(size, (row + 1) * num)) content(i)
            }
        }
    }
}
