/*
 * Fills a LazyColumn from grouped calculation history, where each group gets a centered date
 * header followed by one item per record, drawn by the root's CalcListItem.
 */
package com.teldano.w.calculator5

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import io.solbevel.solution.compose.composeTheme.appColor

internal class CalcHistoryListBuilder(
    private val historyList: MutableState<Map<String, List<CalcHistoryBean>>?>,
    private val root: FgtRoot,
) : (LazyListScope) -> Unit {
    /**
     * When the shared state holds null, no items are added, so a cleared history renders an empty
     * list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        historyList.value?.forEach { group ->
            lazyColumn.item {
                Box(
                    Modifier
                        .padding(top = 20.dp, bottom = 18.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // groupBy never yields an empty list, so first() cannot fail; the header shows
                    // the fixed today label when that record's timeMs is today, otherwise the
                    // group key between dashes.
                    Text(
                        text = if (DateUtils.isToday(group.value.first().timeMs)) "--今天--" else "--" + group.key + "--",
                        style = ThisTheme.textStyle.sp13.appColor()
                    )
                }
            }
            val items = group.value
            lazyColumn.items(count = items.size) { root.CalcListItem(items[it]) }
        }
    }

}
