/*
 * Renders one row of a lazy city list by index: an optional shaded header showing the model's
 * tagIndex, then a clickable city name with a divider. The header appears only when
 * isShowSuspension is set. Clicks go through CityClickAction to the optional onSelect handler.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CityItemContent(
    private val items: List<CityModel>,
    private val tagHeight: Dp,
    private val itemHeight: Dp,
    private val onSelect: ((CityModel) -> Unit)?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list's item count must match items.size.
        val model = items[index]
        // When set, this row is tagHeight plus itemHeight tall instead of itemHeight alone.
        if (model.isShowSuspension)
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(tagHeight)
                    .background(
                        MaterialTheme.colors.onSurface.copy(0.1f)
                    )
                    .padding(start = 15.dp)
            ) {
                Text(
                    model.tagIndex,
                    color = MaterialTheme.colors.onSurface.copy(ContentAlpha.medium),
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .weight(1f)
                )
            }
        // With a null onSelect the row is still clickable but does nothing.
        Column(
            Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .padding(start = 15.dp)
                .clickable(onClick = CityClickAction(onSelect, model))
        ) {
            // The weight gives the name the row height left above the divider, and
            // wrapContentHeight centres the name vertically in that space.
            Text(
                model.city,
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(1f)
            )
            Divider()
        }
    }
}
