package io.solbevel.solution.compose.custom.views.banner

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/** What a page of the banner is composed in: the index of the page. */
class BannerScope(val index: Int)

/** The banner's pages (a PagerState whose page count is the banner's size). */
class BannerState(val pagerState: PagerState, internal val bannerSize: MutableIntState) {

    val currSelectIndex: Int get() = pagerState.currentPage

    /** The fraction (-0.5..0.5) the pages are dragged away from the selected one, toward the next when positive. */
    fun createChildOffsetPercentFlow(): Flow<Float> = snapshotFlow { pagerState.currentPageOffsetFraction }

    fun createCurrSelectIndexFlow(): Flow<Int> = snapshotFlow { pagerState.currentPage }

    suspend fun animateScrollToPage(index: Int) = pagerState.animateScrollToPage(index)
}

@Composable
fun rememberBannerState(): BannerState {
    val size = remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState { size.intValue }
    return remember(pagerState) { BannerState(pagerState, size) }
}

/**
 * Pages through bannerSize pages (each composed by bannerContent with its index) along orientation;
 * with autoScroll it moves to the next page every autoScrollTime ms, from the last back to the first.
 */
@Composable
fun Banner(
    bannerSize: Int,
    bannerState: BannerState = rememberBannerState(),
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    autoScroll: Boolean = true,
    autoScrollTime: Long = 3000,
    bannerContent: @Composable BannerScope.() -> Unit,
) {
    if (bannerState.bannerSize.intValue != bannerSize) bannerState.bannerSize.intValue = bannerSize
    val pagerState = bannerState.pagerState
    if (orientation == Orientation.Horizontal) {
        HorizontalPager(state = pagerState, modifier = modifier) { BannerScope(it).bannerContent() }
    } else {
        VerticalPager(state = pagerState, modifier = modifier) { BannerScope(it).bannerContent() }
    }
    if (autoScroll && bannerSize > 1) {
        LaunchedEffect(bannerState, bannerSize, autoScrollTime) {
            while (true) {
                delay(autoScrollTime)
                if (!pagerState.isScrollInProgress) pagerState.animateScrollToPage((pagerState.currentPage + 1) % bannerSize)
            }
        }
    }
}
