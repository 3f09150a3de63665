/*
 * Holds two lazy-list item lambdas with the same body, each calling VerticalSpace with
 * itemHeightDp; as object fields they are built once and the same instances are reused.
 */
package io.solbevel.solution.compose.custom.views.value_selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.solbevel.solution.compose.custom.views.other.VerticalSpace

internal object ComposableSingletons {
    internal object WValueSelectorKt {
        internal val lambda1: @Composable LazyItemScope.()->Unit =  {
            VerticalSpace(itemHeightDp)
        }

        internal val lambda2: @Composable LazyItemScope.()->Unit =  {
            VerticalSpace(itemHeightDp)
        }
    }
}
