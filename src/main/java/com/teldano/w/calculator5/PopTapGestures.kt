/*
 * Suspending pointer-input extension where a long press opens the popup and a plain tap sets
 * root.checkPos to 0.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPopTaps(
    isShowPop: MutableState<Boolean>,
    root: FgtRoot,
) {
    // detectTapGestures keeps handling gestures until the pointer-input coroutine is cancelled.
    detectTapGestures(
        onLongPress = OnLongPressShowPop(isShowPop),
        onTap = OnTapCheckPos0(root),
    )
}
