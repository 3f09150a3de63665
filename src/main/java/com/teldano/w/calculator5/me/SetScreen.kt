/*
 * Builds a settings screen whose rows edit a calculator config held in one remembered state, which
 * is written back through saveCalcConfig when the screen leaves the composition. SetScreen loads
 * the config once with loadCalcConfig, then shows a header, a titled row, and four SetItem rows
 * inside MeItem. Two rows open emoPopup lists anchored at the tapped offset and write
 * decimalDigits or autoScientificStart; the other two flip the autoScientificNotation and
 * vibratorShake flags. Every edit replaces cfg.value with a copy, so the rows recompose with the
 * new value, but nothing is saved until dispose. SetItem draws one row and forwards the click
 * position to its handler.
 */
package com.teldano.w.calculator5.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.HS
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.V
import com.teldano.w.calculator5.loadCalcConfig
import com.teldano.w.calculator5.saveCalcConfig
import com.teldano.common.pages.wStatusBarPadding
import com.teldano.w.textStyle
import io.solbevel.compose.modal.ClickPositionCheckerBox
import io.solbevel.compose.modal.emoPopup
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.colorAssets
import kotlin.math.pow

/**
 * Previews only the themed background: an empty full-size Box painted with bgBrush inside
 * AppTheme.
 */
@Composable
private fun Preview() {
    AppTheme {
        Box(
            Modifier
                .fillMaxSize()
                .background(ThisTheme.colors.bgBrush)
        )
    }
}


@Composable
fun SetScreen(vm: MeVM) {

    val context = LocalContext.current
    val view = LocalView.current

    val noticeCh = remember { mutableStateOf(false) }

    val nightExp = remember { mutableStateOf(false) }
    // The config loads once each time the screen enters the composition; remember stops later
    // recompositions from reloading it and discarding in-memory edits.
    val cfg = remember { mutableStateOf(context.loadCalcConfig()) }

    // persist the settings when the screen leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // Reads cfg.value at dispose time, so the config left by the most recent edit is the
            // one saved.
            context.saveCalcConfig(cfg.value)
        }
    }

    Column(
        modifier = Modifier
            .wStatusBarPadding()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MeHeader(vm)

        V(20)
        Row(
            Modifier
                .padding(horizontal = 10.dp)
                .height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            H(15)
            Image(
                painterResource(R.drawable.center_icon_set),
                contentDescription = null,
                Modifier.size(30.dp)
            )
            H(10)
            Text(
                text = "设置",
                style = ThisTheme.textStyle.sp16.black()
            )
            HS()
        }

        V(15)
        MeItem(230) {

            Column(Modifier) {

                // Opens a popup at the tapped offset with one row per precision choice; picking a
                // row stores its index as decimalDigits and closes the popup through the emo
                // handle.
                var precisionClk: (Offset) -> Unit = {
                    view.emoPopup(it, { 100.dp }, bgColor = { MaterialTheme.colorAssets.white }) { emo ->

                        //下拉菜单
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                        ) {
                            // Indices 0 through 15 become the choices, so this popup only ever
                            // sets decimalDigits within 0..15; index 0 gets its own label,
                            // separate from the numbered ones.
                            items(16) { i ->

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(40.dp)
                                        .noRippleClickable {
                                            // copy builds a new config with only decimalDigits
                                            // changed, and assigning it to the state triggers
                                            // recomposition.
                                            cfg.value = cfg.value.copy(decimalDigits = i)
                                            emo.dismiss()
                                        },
                                    contentAlignment = Alignment.Center
                                ) {

                                    Text(
                                        text = if (i == 0) "不保留小数" else "保留${i}位小数",
                                        style = ThisTheme.textStyle.sp14.black()
                                    )

                                }

                            }
                        }

                    }.show()
                }

                // switch stays at its default of -1 here, so this row shows the forward arrow and
                // no switch image.
                SetItem("计算精度", "仅用于四则运算", true, onClick = precisionClk)




                V(10)

                // remember(cfg) keys on the state holder, which never changes, so the lambda is
                // built once; it still toggles correctly because it reads cfg.value at click time
                // rather than at composition.
                SetItem("过大的数值自动使用科学计数法", switch = if (cfg.value.autoScientificNotation) 1 else 0, onClick = remember(cfg) {{
                    cfg.value = cfg.value.copy(autoScientificNotation = !cfg.value.autoScientificNotation)
                }})


                V(10)

                // Same popup flow as precisionClk, but each row stores a threshold into
                // autoScientificStart instead of a digit count.
                SetItem("自动科学计数法开始大小", showArrow = true, onClick = {
                    view.emoPopup(it, { 200.dp }, bgColor = { MaterialTheme.colorAssets.white }) { emo ->

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                        ) {
                            // Seven slots are created, but indices 0 and 1 return before drawing
                            // anything, which leaves five selectable rows.
                            items(7) { i ->

                                if (i < 2) {
                                    return@items
                                }

                                // Worked values: i = 2 gives 10^3 = 1000 and i = 6 gives 10^7 =
                                // 10000000, so the list runs 1000, 10000, 100000, 1000000,
                                // 10000000; pow returns a Double, and toLong is exact for these
                                // powers.
                                val v = 10.0.pow(i + 1.0).toLong()
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(40.dp)
                                        .noRippleClickable {
                                            // The chosen v is captured per row, so each row writes
                                            // its own threshold and then dismisses the popup.
                                            cfg.value = cfg.value.copy(autoScientificStart = v)
                                            emo.dismiss()
                                        },
                                    contentAlignment = Alignment.Center
                                ) {

                                    Text(text = "科学计数开始大小:${v}", style = ThisTheme.textStyle.sp14.black())

                                }

                            }
                        }
                    }.show()
                })

                V(10)
                // Follows the same pattern as the scientific notation toggle: switch is 1 or 0
                // from the stored flag, and a click inverts vibratorShake.
                SetItem("按键触摸震动", switch = if (cfg.value.vibratorShake) 1 else 0, onClick = remember(cfg) {{
                    cfg.value = cfg.value.copy(vibratorShake = !cfg.value.vibratorShake)
                }})

            }

        }
    }
}




/**
 * Draws one settings row: the title, a description shown only when des is not blank, then an
 * optional forward arrow and an optional switch image; switch defaults to -1, which draws no
 * switch.
 */
@Composable
private fun SetItem(
    title: String,
    des:String="",
    showArrow: Boolean = false,
    switch: Int = -1,
    onClick: (pos:Offset) -> Unit
) {

    ClickPositionCheckerBox(
        Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(45.dp)
            .background(mineItemBg, mineItemRadius)
            .clip(mineItemRadius),
        onClick = remember(onClick) { { pos: Offset -> onClick(pos) } },
    ) {
        Row(
            Modifier
                .padding(horizontal = 15.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = title,
                style = ThisTheme.textStyle.sp16.black()
            )

            H(15)

            // A blank des, such as the default empty string, adds no description Text, so toggle
            // rows show only their title.
            if (des.isNotBlank()) {
                Text(
                    text = des,
                    style = ThisTheme.textStyle.sp14.copy(Color.Black.copy(0.6f))
                )
            }
            HS()

            if (showArrow) {
                Image(
                    painterResource(R.drawable.set_icon_forward),
                    contentDescription = null,
                    Modifier.size(15.dp),
                )
            }

            // Any value above -1 draws the switch image. Only 1 selects center_icon_open; every
            // other value selects center_icon_close.
            if (switch > -1) {
                Image(
                    painterResource(if (switch == 1) R.drawable.center_icon_open else R.drawable.center_icon_close),
                    contentDescription = null,
                    Modifier.size(40.dp, 20.dp),
                )
            }

        }

    }

}
