/*
 * Shows a paging banner filling a box, with an optional page indicator drawn over it. Both
 * children use the same BannerState: the banner drives the paging, and the indicator reads two
 * flows built from that state, one for the scroll offset and one for the selected index, so it
 * follows the scrolling.
 */
package io.solbevel.solution.compose.custom.views.image_banner

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.custom.views.banner.Banner
import io.solbevel.solution.compose.custom.views.banner.BannerScope
import io.solbevel.solution.compose.custom.views.banner.BannerState
import io.solbevel.solution.compose.custom.views.banner.rememberBannerState
import io.solbevel.solution.compose.custom.views.pager_indicator.PagerIndicator
import io.solbevel.solution.compose.custom.views.pager_indicator.PagerIndicatorScope

/**
 * imageSize goes to both the banner and the indicator, so both get the same count.
 */
@Composable
fun ImageBanner(
    imageSize: Int,
    imageContent: @Composable BannerScope.() -> Unit,

    indicatorItem: (@Composable (Int) -> Unit)? = null,
    selectIndicatorItem: (@Composable PagerIndicatorScope.() -> Unit)? = null,

    modifier: Modifier = Modifier,

    bannerState: BannerState = rememberBannerState(),

    orientation: Orientation = Orientation.Horizontal,

    autoScroll: Boolean = true,
    autoScrollTime: Long = 3000
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Composed before the indicator, so the indicator is drawn above it in the Box.
        Banner(
            bannerSize = imageSize, bannerState = bannerState,
            modifier = Modifier.fillMaxSize(), orientation = orientation,
            autoScroll = autoScroll, autoScrollTime = autoScrollTime,
            bannerContent = imageContent
        )

        // The indicator is only shown when both item renderers are given
        if (indicatorItem == null || selectIndicatorItem == null) {
            // Leaving the Box lambda here also skips creating the state flows.
            return@Box
        }

        // Keyed on orientation, so this flow is created once and reused across recompositions
        // until the orientation changes.
        val parentOffset = remember(orientation) {
            bannerState.createChildOffsetPercentFlow()
        }

        val currSelectIndex = remember(orientation) {
            bannerState.createCurrSelectIndexFlow()

        }

        // Placed at the bottom centre for horizontal paging, or the centre of the end edge for
        // vertical paging.
        PagerIndicator(
            size = imageSize,
            parentOffset = parentOffset,
            selectedPosition = currSelectIndex,
            indicatorItem = indicatorItem,
            selectIndicatorItem = selectIndicatorItem,

            modifier = Modifier
                .padding(8.dp)
                .align(
                    if (orientation == Orientation.Horizontal) Alignment.BottomCenter else Alignment.CenterEnd
                ),

            orientation = orientation
        )

    }

}
