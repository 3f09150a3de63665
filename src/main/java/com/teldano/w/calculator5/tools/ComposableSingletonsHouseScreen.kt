/*
 * Holds list item bodies as singleton lambdas, so each recomposition reuses the same instances.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.teldano.w.V

internal object ComposableSingletonsHouseScreen {
    // Spacer items of the house loan list
    val firstSpacerItem: @Composable LazyItemScope.() -> Unit = {
        V(30)
    }

    /**
     * Same body as firstSpacerItem, kept as its own instance.
     */
    val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        V(30)
    }
}
