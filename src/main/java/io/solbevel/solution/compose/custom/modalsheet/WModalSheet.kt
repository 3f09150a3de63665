/*
 * Two overlays that handle back through BackHandler. WFullscreenPopup only fills its parent and
 * sends back to onDismiss; it draws no backdrop and leaves hiding it to the caller. WModalSheet
 * keeps its sheet in the tree at all times so AnimatedVisibility can slide it in and out. Its
 * dimmed backdrop and back handling exist only while show is true.
 */
package io.solbevel.solution.compose.custom.modalsheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.colorAssets

/**
 * An overlay over the whole of its parent; back asks it to close through [onDismiss].
 */
@Composable
fun WFullscreenPopup(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The handler stays active as long as the popup is in composition, so back keeps calling
    // onDismiss until the caller removes the popup.
    BackHandler { onDismiss() }
    Box(Modifier.fillMaxSize()) {
        content()
    }
}

/**
 * A sheet rising from the bottom over a dimmed backdrop while [show]; a tap on the backdrop or back
 * calls onDismiss(false).
 */
@Composable
fun WModalSheet(
    show: Boolean,
    onDismiss: (Boolean) -> Unit,
    sheetShape: Shape = RectangleShape,
    content: @Composable ColumnScope.() -> Unit
) {
    if (show) {
        // While show is false, no handler is registered and back goes on to the activity.
        BackHandler { onDismiss(false) }
        // The backdrop is composed before the sheet's box, so it lies underneath. Only taps
        // outside the sheet reach it.
        Box(Modifier.fillMaxSize().background(Color(0x66000000)).noRippleClickable { onDismiss(false) })
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The slide offset is the sheet's full height, so the sheet enters from and leaves to just
        // below the bottom edge.
        AnimatedVisibility(show, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
            // The empty click consumes taps on the sheet, so they do not fall through to the
            // backdrop and dismiss it.
            Column(
                Modifier.fillMaxWidth().background(AppThemeHolder.colorAssets.white, sheetShape).noRippleClickable { },
                content = content
            )
        }
    }
}
