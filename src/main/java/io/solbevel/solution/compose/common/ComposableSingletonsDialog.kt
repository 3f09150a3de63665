/*
 * Prebuilt composable lambdas for a dialog demo: an empty placeholder, a red card sized from the
 * screen width, a numbered list row and a button label.
 */
package io.solbevel.solution.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletonsDialog
 */
internal val lambda1: @Composable () -> Unit = { }
/**
 * Card width is 96% of the screen width in dp, so 400dp gives 384dp. Padding comes before
 * background, so the red fill sits inside the 4dp inset, and the empty lambda1 leaves the card
 * blank.
 */
internal val lambda2: @Composable () -> Unit = {
    Card(
        Modifier
            .requiredWidth(LocalConfiguration.current.screenWidthDp.dp * 0.96f)
            .padding(4.dp)
            .background(Color.Red),
        elevation = 8.dp,
        content = lambda1
    )
}
/**
 * Row content for lazy lists, where index 0 renders "sheet content 0"; ListItem needs the
 * experimental Material opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
internal val lambda3: @Composable LazyItemScope.(Int) -> Unit = { index ->
    ListItem(text = { Text("sheet content ${index}") })
}
internal val lambda4: @Composable RowScope.() -> Unit = {
    Text("show")
}
