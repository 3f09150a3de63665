/*
 * Renders one city row in a lazy list. SearchListItem looks up the entry by index and passes its
 * city text and a selection callback to SearchListItemUi. SearchListItemUi draws a divider above
 * the text in a fixed-height, left-padded, clickable column. A null callback makes taps do
 * nothing.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.foundation.clickable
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

@Composable
fun LazyItemScope.SearchListItem(
    index: Int,
    items: List<CityModel>,
    itemHeight: Dp,
    onSelect: ((CityModel) -> Unit)?
) {
    // Indexing throws if index is outside the list, so the caller must pass an index within the
    // list's bounds.
    val item: CityModel = items[index]

    SearchListItemUi(
        Modifier,
        text = item.city,
        itemHeight,
        onSelect = { onSelect?.invoke(item) }
    )
}

@Composable
fun LazyItemScope.SearchListItemUi(
    modifier: Modifier,
    text: String,
    itemHeight: Dp,
    onSelect: (() -> Unit)?
) {
    // Padding comes before clickable, so the 15dp start inset is not part of the tap area, and the
    // divider starts indented by 15dp.
    Column(
        modifier
            .fillMaxWidth()
            .height(itemHeight)
            .padding(start = 15.dp)
            .clickable(onClick = { onSelect?.invoke() }),
    ) {
        Divider()

        Text(
            text = text,
            modifier = Modifier
                .wrapContentHeight(align = Alignment.CenterVertically)
                .weight(1f),
        )
    }
}
