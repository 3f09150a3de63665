/*
 * Lazy-list item that shows a fixed message in one non-clickable row of itemHeight, indented like
 * the city rows.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SearchEmptyContent(private val itemHeight: Dp) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .padding(start = 15.dp)
        ) {
            // Here the divider comes before the text, while in city rows it comes after the name.
            // This places the line between the notice and the row above it.
            Divider()
            // The weight makes the text fill the height left under the divider, and
            // wrapContentHeight centres it vertically there.
            Text(
                "未找到相关信息，请修改后重试",
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(1f)
            )
        }
    }
}
