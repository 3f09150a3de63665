/*
 * Puts a 48dp title bar below the status-bar inset, above the subclass's Render. The back arrow
 * calls atySupportBack, so it acts like a system back press. AppThemeHolder.centerTitle decides
 * whether the title is centered or starts after the arrow.
 */
package io.solbevel.solution.baseView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle

/**
 * A BaseComposeFragment under a title bar: a back arrow and [getTitle].
 */
abstract class BaseComposeToolBarFgt : BaseComposeFragment() {

    open fun getTitle(): String = ""

    @Composable
    override fun RenderPage() {
        Column {
            // statusBarsPadding adds the status-bar height on top, so the 48dp is the bar's own
            // height below it.
            Box(Modifier.statusBarsPadding().fillMaxWidth().height(48.dp)) {
                Icon(
                    Icons.Filled.ArrowBack, "返回",
                    Modifier.align(Alignment.CenterStart).padding(start = 12.dp).noRippleClickable { atySupportBack() },
                    tint = AppThemeHolder.colorAssets.black
                )
                Text(
                    getTitle(),
                    Modifier.align(if (AppThemeHolder.centerTitle) Alignment.Center else Alignment.CenterStart)
                        .padding(start = if (AppThemeHolder.centerTitle) 0.dp else 48.dp),
                    style = AppThemeHolder.textStyle.sp18.black()
                )
            }
            // weight(1f) gives Render all the height the column has left below the bar.
            Box(Modifier.weight(1f)) { Render() }
        }
    }
}
