/*
 * Shows exactly one screen state inside a Box, choosing the slot from a saveable StatefulState.
 * rememberStatefulState builds that state and restores it through StatefulState.saver.
 * StatefulLayout reads currentState on each composition, and the two error slots take their retry
 * callbacks from Event.
 */
package com.teldano.w.weight.statefullayout

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import io.solbevel.compose.core.Loading

/**
 * Starts in Loading unless another status is given; the initial lambda runs only when no saved
 * value is restored.
 */
@Composable
fun rememberStatefulState(status: StatefulStatus = StatefulStatus.Loading) =
    rememberSaveable(saver = StatefulState.saver) { StatefulState(status) }

private const val TAG = "StatefulLayout"
//TODO 主要是错误布局插槽不能显示错误原因
@Composable
fun StatefulLayout(
    modifier: Modifier = Modifier,
    state: StatefulState = rememberStatefulState(),
    event: Event = Event(),
    errorLayout: @Composable (retry: () -> Unit) -> Unit = { retry ->
        Error(
            modifier = modifier,
            onRetry = retry
        )
    },
    emptyLayout: @Composable () -> Unit = {},
    netErrorLayout: @Composable (retry: () -> Unit) -> Unit = { retry ->
        NetError(
            modifier = modifier,
            onRetry = retry
        )
    },
    loadingLayout: @Composable () -> Unit = {
        Loading(modifier = modifier)
    },
    content: @Composable () -> Unit,
) {
    Log.d(TAG, "StatefulLayout")
    // The default slots reuse this same modifier, so caller padding or size applies both here and
    // again on the default slot inside.
    Box(modifier = modifier) {
        when (state.currentState) {
            StatefulStatus.Content -> {
                Box(modifier = Modifier) {
                    content()
                }
            }

            StatefulStatus.Loading -> loadingLayout()
            StatefulStatus.Empty -> emptyLayout()
            // Error slots get different callbacks: Error receives onErrorRetry and NetError
            // receives onNetRetry.
            StatefulStatus.Error -> errorLayout(event.onErrorRetry)
            StatefulStatus.NetError -> netErrorLayout(event.onNetRetry)
        }

    }
}
