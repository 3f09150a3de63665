/*
 * Draws a segmented selector: a row of option labels over a shadowed surface box that slides and
 * resizes to sit under the selected option. As each option is laid out, its width, height and left
 * edge are stored in a shared list, and the entry at the selected index sets the box's target
 * position and size, with left and width animated. The component keeps no selection of its own: a
 * click only reports the model through onChange, and the box moves when the caller passes the new
 * value back. The string variant wraps each string into a model, and the background gets a faint
 * tint that grows with elevation.
 */
package com.teldano.w.weight.segmented

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.ln

@Composable
fun SegmentedSimple(
    modifier: Modifier = Modifier,
    options: List<String> = listOf(),
    value: String,
    block: Boolean = false,
    activeTextStyle: TextStyle = MaterialTheme.typography.body2,
    normalTextStyle: TextStyle = activeTextStyle.copy(
        color = activeTextStyle.color.copy(alpha = ContentAlpha.medium)
    ),
    onChange: (value: String) -> Unit
) {
    // Both constructor arguments are the same string, and the callback below unwraps the clicked
    // model back to its value string.
    val transformOptions = options.map {
        SegmentedModel(it, it)
    }
    Segmented(
        modifier = modifier,
        options = transformOptions,
        value = value,
        block = block,
        activeTextStyle = activeTextStyle,
        normalTextStyle = normalTextStyle,
        onChange = {
            onChange(it.value)
        }
    )
}

@Composable
fun Segmented(
    modifier: Modifier = Modifier,
    options: List<SegmentedModel> = listOf(),
    value: String,
    block: Boolean = false,
    activeTextStyle: TextStyle = MaterialTheme.typography.body2,
    normalTextStyle: TextStyle = activeTextStyle.copy(
        color = activeTextStyle.color.copy(alpha = ContentAlpha.medium)
    ),
    backgroundColor: Color = MaterialTheme.colors.surface,
    onChange: (value: SegmentedModel) -> Unit
) {
    // This is -1 when no option's value equals value. In that case every lookup by this index
    // below falls back to a zero rect, so no box is shown.
    val selectIndex by remember(options,value){
        derivedStateOf {
            options.indexOfFirst { it.value == value }
        }
    }

    // Measured (width, height, left) of each option
    val itemRectList = remember(options.size) {
        // Keyed on the option count, so adding or removing options starts a fresh list to be
        // filled by re-measuring. A change that keeps the count keeps the old rects.
        mutableStateOf(mutableListOf<Triple<Float,Float,Float>>())
    }

    // Keyed on the list instance and the index, so a new selection re-reads its rect from the list
    // that is already filled. Before any measurement, and for an index of -1, the target is (0, 0,
    // 0).
    val selectSize = remember(itemRectList.value,selectIndex) {
        mutableStateOf(
            if (itemRectList.value.isEmpty()) Triple(0F,0F,0F)
            else itemRectList.value.getOrElse(selectIndex) { Triple(0F,0F,0F) }
        )
    }

    // The left edge and the width ease toward each new target rather than jumping.
    val selectBoxLeft by animateFloatAsState(
        selectSize.value.third,
        animationSpec = tween(easing = FastOutSlowInEasing)
    )

    val selectBoxWidth by animateFloatAsState(
        selectSize.value.first,
        animationSpec = tween(easing = FastOutSlowInEasing)
    )

    // The height is taken without animation. It is recreated whenever the target rect changes.
    val selectBoxHeight = remember(selectSize.value){
        mutableStateOf(
            selectSize.value.second
        )
    }


    // Runs once when this enters composition and copies the stored rect for the selected index
    // into selectSize, when the options have been measured by then (else onGloballyPositioned does).
    LaunchedEffect(key1 = Unit){
        selectSize.value = itemRectList.value.getOrElse(selectIndex) { selectSize.value }
    }

    val absoluteElevationNow = LocalAbsoluteElevation.current
    // The overlay gets stronger with higher elevation. At an absolute elevation of 0, the 1.dp
    // gives alpha ((ln 2 × 4.5) + 2) / 100 ≈ 0.051 of the content colour, laid over
    // backgroundColor.
    val background = calculateForegroundColor(
        backgroundColor,
        absoluteElevationNow + 1.dp
    ).compositeOver(backgroundColor)
    Box(modifier = Modifier
        .background(background, RoundedCornerShape(2.dp))
        .run {
            // In block mode the container spans its parent before the caller's modifier is
            // applied.
            if (block) {
                fillMaxWidth()
            }
            else {
                this
            }
        }
        .then(modifier),){
        val density = LocalDensity.current
        // The measured sizes are pixels, so they are turned into dp here. The 2.dp padding keeps
        // the visible box inset from the option's edges.
        val selectBoxModifier = Modifier
            .size(
                with(density){
                    DpSize(
                        selectBoxWidth.toDp(),
                        selectBoxHeight.value.toDp()
                    )
                }
            )
            .padding(2.dp)
        Box(
            modifier = selectBoxModifier
                .offset {
                    // The left edges come from boundsInParent inside the row, and the row starts
                    // at the same corner as this box, so the pixel value can be used directly.
                    IntOffset(selectBoxLeft.toInt(), 0)
                }
                .shadow(2.dp)
                .background(
                    MaterialTheme.colors.surface,
                    RoundedCornerShape(2.dp)
                )
                .animateContentSize()
        ){

        }
        // The higher zIndex draws the labels above the selection box even if the order of children
        // changes.
        Row(
            modifier = Modifier
                .zIndex(1F)
        ) {
            options.forEachIndexed { index, model ->
                val disabled = model.disabled ?: false
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                // The measurement sits before the padding, so each stored rect includes it. Each
                // option is therefore 32.dp of text plus 8.dp of vertical padding tall.
                val modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = !disabled,
                        onClick = {
                            onChange(model)
                        }
                    )
                    .onGloballyPositioned{ layoutCoordinates ->
                        if (itemRectList.value.size != options.size) {
                            // Entries are only added while the list is short of the option count.
                            // Once it is full, later layout passes, including resizes, leave the
                            // stored rects as they are.
                            itemRectList.value.add(
                                index,
                                Triple(
                                    layoutCoordinates.size.width.toFloat(),
                                    layoutCoordinates.size.height.toFloat(),
                                    layoutCoordinates.boundsInParent().left
                                )
                            )
                            // The list is a plain one, so the rect of the selected option is handed on once all are in.
                            if (itemRectList.value.size == options.size) itemRectList.value.getOrNull(selectIndex)?.let { selectSize.value = it }
                        }
                    }
                    .padding(horizontal = 11.dp, vertical = 4.dp)
                    .then(
                        if (block) {
                            // The weight gives every option an equal share of the full-width row,
                            // so the stored widths match those shares.
                            Modifier.weight(1F)
                        }
                        else {
                            Modifier
                        }
                    )
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ){
                    // Only the option at selectIndex gets the active style. With an index of -1,
                    // every option uses the normal style.
                    val textStyle = if (index == selectIndex) {
                        activeTextStyle
                    } else {
                        normalTextStyle
                    }
                    // Being disabled overrides the style's own alpha, so a disabled selected
                    // option is also dimmed.
                    val alpha = if (disabled) {
                        ContentAlpha.disabled
                    } else {
                        textStyle.color.alpha
                    }
                    Log.d("Segmented","alpha:${alpha},index:${index}")
                    model.icon?.invoke()
                    // The fixed 32.dp height together with wrapContentHeight centres the text
                    // vertically. Every option therefore has the same height, whatever its font.
                    Text(
                        text = model.label,
                        modifier = Modifier
                            .height(32.dp)
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                        style = textStyle.copy(
                            color = textStyle.color.copy(alpha = alpha)
                        )
                    )
                }
            }
        }
    }
}


/**
 * Returns the theme's content colour for the given colour at a low alpha that rises with the
 * logarithm of the elevation. It is meant to be composited over that colour as a tint.
 */
@Composable
fun calculateForegroundColor(color: Color, elevation: Dp): Color {
    val alpha = ((ln(elevation.value + 1) * 4.5f) + 2f) / 100f
    return contentColorFor(color).copy(alpha = alpha)
}
