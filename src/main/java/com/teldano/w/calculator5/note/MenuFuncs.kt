/*
 * Draws one of three formatting panels for a note editor and reports the edited settings back to
 * the caller. The panel is chosen by an integer type: 1 edits font style and size, 2 offers camera
 * and album actions, and 3 edits alignment and indentation. Panels 1 and 3 change a private copy
 * of the incoming NoteSingleConf by replacing it with modified copies. A LaunchedEffect keyed on
 * that copy sends each new value to afterChange. Panel 2 does not touch the configuration; it only
 * calls the two click callbacks.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import com.teldano.w.database.bean.NoteSingleConf
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appGray

/**
 * Expects to be called from inside a Column, whose scope is passed in so that panels 1 and 3 can
 * give their rows a weight. Any type other than 1, 2 or 3 draws nothing.
 */
@Composable
internal fun MenuFuncs(
    scope: ColumnScope,
    type: Int,
    conf: NoteSingleConf,
    onTakePhotoClick: () -> Unit,
    onViewAlbumClick: () -> Unit,
    afterChange: (conf: NoteSingleConf) -> Unit,
) {
    val context = LocalContext.current
    // The copy is remembered without a key, so it is taken from conf only on first composition. A
    // later, different conf from the caller does not reset the edits made here.
    val newConf = remember { mutableStateOf(conf.copy()) }
    // The seek bar follows newConf's rate: dragging writes it, and the 字号 icons step it by a tenth.
    val fontSizeRate = remember { mutableStateOf(conf.fontSizeRate) }
    // Each tap moves the rate by 0.1 and clamps it to the range 0 to 1, so 0.05 becomes 0 rather
    // than -0.05, and 0.95 becomes 1.
    fun smallSizeClick() { newConf.value = newConf.value.copy(fontSizeRate = (newConf.value.fontSizeRate - 0.1f).coerceAtLeast(0f)) }
    fun bigSizeClick() { newConf.value = newConf.value.copy(fontSizeRate = (newConf.value.fontSizeRate + 0.1f).coerceAtMost(1f)) }
    // Report every change of the edited configuration to the caller
    LaunchedEffect(
        key1 = newConf.value,
    ) {
        // This also runs once on first composition and reports the unedited copy. After that it
        // restarts only when the new value is unequal to the previous key, so assigning an equal
        // copy reports nothing.
        afterChange(newConf.value)
    }
    // The branches share one layout rule: panels 1 and 3 stack two rows that split the column
    // height equally, while panel 2 fills all the space with a single row.
    when (type) {
        1 -> {
            // apply makes the ColumnScope the receiver, which is what allows weight(1f) on each
            // Row.
            scope.apply {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("字体", style = appGray(ThisTheme.textStyle.sp14))
                    H(10)
                    // The three font types are exclusive values 0, 1 and 2 of a single field, so
                    // choosing one deselects the others; tapping the chosen one again goes back to
                    // plain (-1).
                    MenuItem(R.drawable.note_icon_overstriking, selected = newConf.value.fontType == 0, desc = "加粗") { newConf.value = newConf.value.copy(fontType = if (newConf.value.fontType == 0) -1 else 0) }
                    MenuItem(R.drawable.note_icon_underline, selected = newConf.value.fontType == 1, desc = "下划线") { newConf.value = newConf.value.copy(fontType = if (newConf.value.fontType == 1) -1 else 1) }
                    MenuItem(R.drawable.note_icon_tilt, selected = newConf.value.fontType == 2, desc = "斜体") { newConf.value = newConf.value.copy(fontType = if (newConf.value.fontType == 2) -1 else 2) }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("字号", style = appGray(ThisTheme.textStyle.sp14))
                    H(10)
                    MenuItem(R.drawable.note_icon_small, selected = false, desc = "字号减小") { smallSizeClick() }

                    // The weight lets the seek bar take whatever width is left between the shrink
                    // and grow icons.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // initRate is read from the edited copy at each recomposition. Whatever
                        // rate the bar reports is written straight into a new copy, which then
                        // goes to afterChange through the effect above.
                        NoteSeekBar(initRate = newConf.value.fontSizeRate) {
                            newConf.value = newConf.value.copy(fontSizeRate = it)
                        }
                    }

                    MenuItem(R.drawable.note_icon_big, selected = false, desc = "字号增大") { bigSizeClick() }
                }
            }

        }
        2 -> {
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                H(10)
                Image(
                    painter = painterResource(id = R.drawable.note_icon_camera),
                    contentDescription = "拍照",
                    modifier = Modifier
                        .height(71.dp)
                        .weight(1f)
                        .noRippleClickable { onTakePhotoClick() })
                H(25)
                Image(
                    painter = painterResource(id = R.drawable.note_icon_photo),
                    contentDescription = "相册",
                    modifier = Modifier
                        .height(71.dp)
                        .weight(1f)
                        .noRippleClickable { onViewAlbumClick() })
                H(10)
            }
        }
        // Unlike the font-type toggles, alignment and indent are plain radio choices. Each field
        // holds one of 0, 1 or 2, and tapping the option that is already selected stores the same
        // value again. The resulting copy equals the old one, so the effect does not re-report it.
        3 -> {
            scope.apply {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("对齐", style = appGray(ThisTheme.textStyle.sp14))
                    H(10)
                    // Each option is given two drawables and a selected flag worked out from the
                    // current alignment. Only the middle option is given a description string.
                    MenuItem(
                        R.drawable.note_icon_left_gray,
                        R.drawable.note_icon_left_green,
                        newConf.value.alignment == 0
                    ) {
                        newConf.value = newConf.value.copy(alignment = 0)

                    }
                    MenuItem(
                        R.drawable.note_icon_middle_gray,
                        R.drawable.note_icon_middle_green,
                        newConf.value.alignment == 1,
                        "居中"
                    ) {
                        newConf.value = newConf.value.copy(alignment = 1)

                    }
                    MenuItem(
                        R.drawable.note_icon_right_gray,
                        R.drawable.note_icon_right_green,
                        newConf.value.alignment == 2
                    ) {
                        newConf.value = newConf.value.copy(alignment = 2)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("缩进", style = appGray(ThisTheme.textStyle.sp14))
                    H(10)
                    // textSpaceNum is set to 0, 1 or 2 in the same way as alignment. Only the
                    // third option carries a description.
                    MenuItem(
                        R.drawable.note_icon_nomal_gray,
                        R.drawable.note_icon_nomal_green,
                        newConf.value.textSpaceNum == 0
                    ) {
                        newConf.value = newConf.value.copy(textSpaceNum = 0)
                    }
                    MenuItem(
                        R.drawable.note_icon_one_gray,
                        R.drawable.note_icon_one_green,
                        newConf.value.textSpaceNum == 1
                    ) {
                        newConf.value = newConf.value.copy(textSpaceNum = 1)

                    }
                    MenuItem(
                        R.drawable.note_icon_two_gray,
                        R.drawable.note_icon_two_green,
                        newConf.value.textSpaceNum == 2,
                        "缩进两字"
                    ) {
                        newConf.value = newConf.value.copy(textSpaceNum = 2)

                    }
                }
            }

        }
    }
}
