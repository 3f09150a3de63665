package com.teldano.w.weight.statefullayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What StatefulLayout shows. */
enum class StatefulStatus { Content, Loading, Empty, Error, NetError }

/** The status StatefulLayout shows; setting currentState switches the layout. */
class StatefulState(status: StatefulStatus = StatefulStatus.Loading) {
    var currentState by mutableStateOf(status)

    companion object {
        val saver: Saver<StatefulState, String> = Saver(
            save = { it.currentState.name },
            restore = { StatefulState(StatefulStatus.valueOf(it)) }
        )
    }
}

/** The retry actions the error layouts call. */
class Event(
    val onErrorRetry: () -> Unit = {},
    val onNetRetry: () -> Unit = {},
)

/** Default error layout: a message and a retry button. */
@Composable
fun Error(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    RetryMessage(modifier, "加载失败", onRetry)
}

/** Default network error layout: a message and a retry button. */
@Composable
fun NetError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    RetryMessage(modifier, "网络连接失败，请检查网络", onRetry)
}

@Composable
private fun RetryMessage(modifier: Modifier, msg: String, onRetry: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(msg, color = Color.Gray)
        TextButton(onClick = onRetry) { Text("重试") }
    }
}
