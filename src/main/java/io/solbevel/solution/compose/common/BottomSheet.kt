/*
 * Builds a modal action sheet in Compose: a title, one rounded row per option and a cancel row,
 * laid over the caller's content. getBottomSheetState supplies the sheet state.
 * hideBottomSheetTryOrElse closes a visible sheet by writing a new timestamp to shared state. Each
 * composed FbBottomSheet keys a LaunchedEffect on that timestamp, so a new value makes every one
 * of them call hide. Tapping any row starts hiding its sheet before running the row's action.
 */
package io.solbevel.solution.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.solbevel.solution.WSolution

import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.appGrayLight
import io.solbevel.solution.compose.composeTheme.appRed
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.textStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Changed to a new timestamp to request that any open sheet closes
private val needCloseSheetTime = mutableStateOf(0L)

/**
 * The state starts Hidden, accepts every value change, and takes its density from WSolution.app.
 */
@OptIn(ExperimentalMaterialApi::class)
fun getBottomSheetState() = ModalBottomSheetState(
    ModalBottomSheetValue.Hidden,
    Density(WSolution.app),
    animationSpec = SwipeableDefaults.AnimationSpec,
    confirmValueChange = { true }
)

@OptIn(ExperimentalMaterialApi::class)
fun ModalBottomSheetState.hideBottomSheetTryOrElse(elseLogic: () -> Boolean): Boolean {
    // A visible sheet is not hidden here directly; it closes later, when FbBottomSheet's effect
    // sees the new timestamp, and the true result reports that the request was handled. Otherwise
    // the caller's elseLogic decides the result.
    return if (isVisible) {
        // Two calls in the same millisecond write an equal value, so the second causes no
        // recomposition and no new effect.
        needCloseSheetTime.value = System.currentTimeMillis()
        true
    } else {
        elseLogic.invoke()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FbBottomSheet(
    title: String = "操作选择",
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: ModalBottomSheetState,
    itemList: List<Pair<String, () -> Unit>>,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // hide suspends until the animation ends, so it is launched in the given scope instead of
    // being called from the click callback.
    fun hideSheet() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent =
        {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    title,
                    style = appGrayLight(MaterialTheme.textStyle.sp12),
                    modifier = Modifier.padding(top = 11.dp, bottom = 10.dp)
                )

                itemList.forEach {
                    // hideSheet only launches a coroutine, so the option's action runs at once,
                    // while the sheet is still animating closed.
                    oItem(des = it.first) {
                        hideSheet()
                        it.second()
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
                // The cancel row uses the black text style and only hides the sheet.
                oItem("取消", black = true) {
                    hideSheet()
                }

                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
        content = content
    )

    // Besides reacting to later timestamp changes, this effect also runs once when the sheet first
    // enters composition, calling hide at that point too.
    LaunchedEffect(needCloseSheetTime.value) {
        hideSheet()
    }
}

@Composable
private fun ColumnScope.oItem(des: String, red: Boolean = false, black: Boolean = false, click: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 22.dp)
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorAssets.appPartColor)
            .debouncedClickable { click() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            des,
            style = if (black) black(MaterialTheme.textStyle.sp16)
            else
                if (red) appRed(MaterialTheme.textStyle.sp16) else appColor(MaterialTheme.textStyle.sp16)
        )
    }
}
