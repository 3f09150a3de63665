/*
 * Draws an iOS-style toggle whose position lives in a Material SwipeableState with two anchors: 0
 * for the left thumb position and 1 for the right. Taps and changes to the checked argument both
 * animate that state. Each composition reads the thumb offset, and an effect keyed on it derives
 * the overlay scale and reports side changes through onCheckedChange. The Canvas then draws the
 * coloured track, the scaled grey overlay and the white thumb from those values, while swipeTrack
 * attaches the anchors to the state with dragging turned off.
 */
package io.solbevel.solution.compose.custom

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 *
 * @param enable        是否禁用，或启用，功能是一样的，区别在于禁用后松手时，会触发[onDisableTrySwitch]
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun iOSSwitchButton(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enable: Boolean = true,
    onDisableTrySwitch: () -> Unit = {},
    width: Dp = 49.dp,
    height: Dp = 30.dp,
    checkedTrackColor: Color = Color(0xFF4D7DEE),
    uncheckedTrackColor: Color = Color(0xFFC7C7C7),
    gapBetweenThumbAndTrackEdge: Dp = 2.dp,
) {

    val composableCoroutineScope = rememberCoroutineScope()

    val switchWidth = width
    val switchHeight = height
    // With the default 30dp height and 2dp gap the thumb radius is 13dp.
    val thumbRadius = switchHeight / 2 - gapBetweenThumbAndTrackEdge
    // Anchors are thumb-centre x positions in pixels; with the default 49dp width the end is at
    // 34dp and the start at 15dp, a 19dp travel.
    val endAnchor = with(LocalDensity.current) { (switchWidth - thumbRadius - gapBetweenThumbAndTrackEdge).toPx() }
    val startAnchor = with(LocalDensity.current) { (thumbRadius + gapBetweenThumbAndTrackEdge).toPx() }
    val animationSpec = tween<Float>()

    // Int states, 1 for on and 0 for off, are tied to endAnchor and startAnchor in swipeTrack
    // below.
    val swipeableState = rememberSwipeableState(
        initialValue = if (checked) 1 else 0,
        animationSpec = animationSpec,
    )

    //非选中状态下赛道上面多余部分的大小比例
    val unCheckedTrackScale = rememberSaveable {
        mutableStateOf(if (checked) 0f else 1f)
    }

    // The fraction reaches 1 once the overlay scale drops to 0.5, so the checked colour is
    // complete halfway through the travel; e.g. scale 0.75 gives fraction 0.5, halfway between the
    // two colours.
    val checkedTrackLerpColor by remember {
        derivedStateOf {
            lerp(
                uncheckedTrackColor,
                checkedTrackColor,
                min((1f - unCheckedTrackScale.value) * 2, 1f),
            )
        }
    }

    //外部控制，是否禁用点击事件
    val enableReally = remember {
        mutableStateOf(enable)
    }

    //赛道上面的thumb位置，只要切换到了左侧，不管最后是回弹，还是缓慢进入，都代表关了开关，反之亦然
    val switchONState = remember {
        mutableStateOf(checked)
    }

    // The tap handler is installed once by pointerInput(Unit), so it reads this state rather than
    // the parameter in order to see later values of enable.
    LaunchedEffect(key1 = enable) {
        enableReally.value = enable
    }
    LaunchedEffect(key1 = checked) {
        //外部赋值导致的唯一可能，也就是内部没有体现出来正确状态，所以需要矫正下，当然，肯定也会触发onCheckedChange
        if (checked != switchONState.value) {
            // Only the animation is started here; the offset effect below updates switchONState
            // and calls onCheckedChange as the thumb moves.
            composableCoroutineScope.launch {
                swipeableState.animateTo(if (checked) 1 else 0)
            }

        }
    }
    // Reading the offset during composition recomposes the switch on every frame of movement,
    // which restarts the effect below with the new offset.
    val swipeAbleStateOffset = swipeableState.offset.value
    LaunchedEffect(key1 = swipeAbleStateOffset) {

        val swipeAbleStateOffsetValue = swipeableState.offset.value

        // Negative results are clamped in the next line, so the overlay scale is exactly 1 at
        // startAnchor and 0 at endAnchor.
        val result = (swipeAbleStateOffsetValue - startAnchor) / (endAnchor - startAnchor)

        // e.g. with default sizes, a thumb at 24.5dp gives result 0.5 and scale 0.5.
        unCheckedTrackScale.value = 1f - if (result < 0) 0f else result

        // The switch counts as on only once the thumb reaches endAnchor, and as off for any offset
        // short of it. So a move toward the left reports false as soon as the offset leaves
        // endAnchor, while a move toward the right reports true only on arrival.
        val isThumbToRight = swipeAbleStateOffsetValue >= endAnchor
        if (switchONState.value != isThumbToRight) {
            switchONState.value = isThumbToRight
            onCheckedChange(switchONState.value)
        }
    }

    //滑行轨道
    val swipeTrackModifier = modifier
        .size(width, height)
        .swipeTrack(
            anchors = mapOf(
                startAnchor to 0,
                endAnchor to 1
            ), swipeableState = swipeableState, onClick = {})
        .pointerInput(Unit) {
            detectTapGestures(onTap = {
                if (enableReally.value) {
                    composableCoroutineScope.launch {
                        // The target is the side opposite the last reported state; when enable is
                        // false the tap goes to onDisableTrySwitch instead and the thumb stays
                        // put.
                        swipeableState.animateTo(if (!switchONState.value) 1 else 0)
                    }
                } else {
                    onDisableTrySwitch()
                }

            })
        }

    Canvas(modifier = swipeTrackModifier) {
        drawRoundRect(
            color = checkedTrackLerpColor, // 使用渐变色
            cornerRadius = CornerRadius(height.toPx(), height.toPx()),
        )
        //非选中状态下赛道上面多余部分

        //记录
        with(drawContext) {
            val size = this.size
            //回调给drawScope，执行绘制指令，缩放
            canvas.save()
            // Scaling about a point half the width plus startAnchor from the left shrinks the grey
            // overlay toward the right, uncovering the coloured track beneath. The surrounding
            // save and restore keep this scale off the thumb drawn afterwards.
            transform.scale(
                unCheckedTrackScale.value,
                unCheckedTrackScale.value,
                pivot = Offset(
                    size.width * 1f / 2 + startAnchor,
                    size.height * 1f / 2
                )
            )

            drawRoundRect(
                color = uncheckedTrackColor,
                cornerRadius = CornerRadius(height.toPx(), height.toPx()),
            )

            //释放
            canvas.restore()
            // Puts back the draw size read before the transform.
            this.size = size
        }

        // The thumb centre x is the raw swipeable offset, which is why the anchors sit at
        // thumb-centre positions.
        drawCircle(
            Color.White, thumbRadius.toPx(),
            center = Offset(
                x = swipeableState.offset.value,
                y = size.height / 2
            )
        )

    }

}

/**
 * Combines a tap detector that calls onClick with a horizontal swipeable using the given
 * offset-to-state anchors, a 0.3 fractional threshold and no resistance. Because enabled = false
 * turns off dragging, the state moves only through calls such as animateTo.
 */
@ExperimentalMaterialApi
fun Modifier.swipeTrack(
    anchors: Map<Float, Int>,
    swipeableState: SwipeableState<Int>,
    onClick: () -> Unit
): Modifier = composed {
    this.then(
        Modifier
            .pointerInput(Unit) {
                detectTapGestures { onClick() }
            }
            .swipeable(
                swipeableState,
                anchors,
                Orientation.Horizontal,
                enabled = false,
                thresholds = { _, _ -> FractionalThreshold(0.3f) },
                resistance = null,
            )
    )
}

/**
 * Shows one switch starting on and one starting off, stacked in a column with default size and
 * colours.
 */
@Composable
fun RenderPreView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        iOSSwitchButton(modifier = Modifier, true, {})
        iOSSwitchButton(modifier = Modifier, false, {})
    }
}
