/*
 * Shows a city picker: a search bar on top switches between a filtered result list and a full list
 * grouped by tagIndex. The full list puts a grid of hot cities at LazyColumn item 0, then each
 * city with a header before every run of equal tagIndex, and an index bar on the right. The scroll
 * position and the index bar's selectIndex are synced through remember blocks keyed on
 * firstVisibleItemIndex and selectIndex, and the shared CoroutineScope performs the scrolls. Every
 * city row or cell reports a tap through onSelect, which is skipped when onSelect is null.
 */
package com.teldano.w.weight.selectcity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.teldano.w.weight.searchbar.SearchBar
import io.solbevel.solution.compose.custom.GridLayout
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SelectCity(modifier: Modifier = Modifier, cityList: List<CityModel>, hotCityList: List<CityModel> = Collections.emptyList(), onSelect: ((CityModel) -> Unit)? = null) {
    val scope = rememberCoroutineScope()
    var searchValue by remember {
        mutableStateOf("")
    }
    // Recomputed whenever searchValue changes; the filter is a case-sensitive substring match on
    // city, so "Shang" matches "Shanghai" but "shang" does not.
    val searchList by remember(searchValue){
        derivedStateOf {
            cityList.filter {
                it.city.contains(searchValue)
            }
        }

    }

    Column(modifier.background(MaterialTheme.colors.surface)) {
        Box(Modifier.padding(10.dp)) {
            // Typing and the action button both just store the text, so either one refilters
            // through searchList.
            SearchBar(
                value = searchValue,
                onChange = {
                    searchValue = it
                },
                onActionClick = {
                    searchValue = it
                }
            )
        }

        // A blank query, including one of only spaces, shows the full grouped list rather than the
        // filter result; both lists use 50.dp rows.
        if (searchValue.isBlank()) CityList(cityList, hotCityList, scope, 50.dp, onSelect) else SearchList(searchList, 50.dp, onSelect)
    }
}

@Composable
fun SearchList(searchList: List<CityModel>, itemHeight: Dp, onSelect: ((CityModel) -> Unit)? = null) {
    LazyColumn {
        // With no matches, one empty row of itemHeight is emitted, so the list still occupies one
        // row's height instead of collapsing.
        if (searchList.isEmpty()) item {
            Box(modifier = Modifier.fillMaxWidth().height(itemHeight))
        }
        items(searchList) { cityModel ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .clickable { onSelect?.invoke(cityModel) },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = cityModel.city)
            }
        }
    }
}

@Composable
fun CityList(cityList: List<CityModel>, hotCityList: List<CityModel>, scope: CoroutineScope, itemHeight: Dp, onSelect: ((CityModel) -> Unit)? = null) {
    val indexBarState = rememberIndexBarState()
    val lazyListState = rememberLazyListState()
    var showTag by remember {
        mutableStateOf(false)
    }

    var selectTag by remember {
        mutableStateOf("")
    }

    // Re-evaluated only when the first visible row changes, so the index bar highlight and overlay
    // letter follow the scroll position. Row 0 of the list is the HotCity block.
    remember(lazyListState.firstVisibleItemIndex) {
         if (cityList.isNotEmpty()) {
            // The hot-city block is item 0, so item n maps to cityList[n - 1]; e.g. index 0
            // becomes -1, which is clamped to 0 (first city), and index 5 reads cityList[4].
            // Headers are inside the same item, so they do not shift this mapping.
            val tag = cityList[(lazyListState.firstVisibleItemIndex - 1).coerceIn(0, cityList.size - 1)].tagIndex
            selectTag = tag
            indexBarState.selectIndex = tag
        }
    }



    val tagHeight = 40.dp

    // Keyed on isTouchDown, this mirrors the touch state into showTag, so the centered letter
    // overlay is visible only while the index bar is pressed.
    remember(indexBarState.isTouchDown) {
        showTag = indexBarState.isTouchDown
    }

    // Runs whenever the index bar's selection changes: the overlay letter follows it, and the list
    // jumps to the first city carrying that tag. A negative position means no scroll, and so does
    // the tag already shown at the top (the scroll observer above sets it).
    remember(indexBarState.selectIndex) {
        selectTag = indexBarState.selectIndex
        val position = getPositionByTag(cityList, indexBarState.selectIndex)
        // Uses the same item-to-city mapping as the scroll observer, so a selectIndex set by
        // scrolling matches shownTag and causes no extra scroll.
        val shownTag = cityList.getOrNull((lazyListState.firstVisibleItemIndex - 1).coerceAtLeast(0))?.tagIndex
        scope.launch {
            // The HotCity block is always item 0 of the LazyColumn (empty or not), so a city's
            // list position is shifted down by one.
            if (position >= 0 && shownTag != indexBarState.selectIndex) lazyListState.scrollToItem(position + 1, 0)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = lazyListState) {
            item { HotCity(hotCityList, onSelect) }
            items(cityList) { cityModel ->
                val index = cityList.indexOf(cityModel)
                // header before the first city of each index group
                if (index == 0 || cityList[index - 1].tagIndex != cityModel.tagIndex) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(tagHeight),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(text = cityModel.tagIndex)
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .clickable { onSelect?.invoke(cityModel) },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = cityModel.city)
                }
            }
        }

        // Declared after the LazyColumn inside the Box, so it draws on top of the list at the
        // right edge and writes its selection into the shared indexBarState.
        IndexBar(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 5.dp), indexBarState
        )
        // Fades the currently selected tag in and out over the center of the list; its text is
        // selectTag, which both remember blocks above keep updated.
        AnimatedVisibility(visible = showTag,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()) {
            Box(modifier = Modifier.size(80.dp).background(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)),
                contentAlignment = Alignment.Center) {
                Text(text = selectTag, color = MaterialTheme.colors.surface.copy(alpha = ContentAlpha.high),style = MaterialTheme.typography.h4)
            }
        }
    }
}

@Composable
fun HotCity(hotCityList: List<CityModel>, onSelect: ((CityModel) -> Unit)? = null) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Three equal cells from the screen width less 40.dp; e.g. a 360.dp-wide screen gives (360 -
    // 40) / 3 ≈ 106.7.dp per cell.
    val itemWidth = (screenWidth - 2 * 20.dp) / 3
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
    ) {
        Text(text = "热门城市")
        // Three columns; the content lambda's argument is used as an index into hotCityList, so
        // size must equal the list size to stay in range.
        GridLayout(
            modifier = Modifier.padding(top = 16.dp),
            num = 3,
            size = hotCityList.size,
            runSpace = 4.dp
        ) {
            val cityModel = hotCityList[it]
            Box(
                modifier = Modifier
                    .width(itemWidth)
                    .clickable { onSelect?.invoke(cityModel) }
                    .background(
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                    text = cityModel.city,
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                )
            }

        }
    }
}
